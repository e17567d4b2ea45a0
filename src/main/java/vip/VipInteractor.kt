package vip

/** The app's vip interactor, handed to MainViewModel, which calls none of its members yet. */
class VipInteractor
