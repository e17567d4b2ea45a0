package renbeno

/** The coupon screen's RenbeNoScreenFactory; handed to the coupon screen, which calls none of its members yet. */
class RenbeNoScreenFactory
