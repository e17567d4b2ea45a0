package network

/** The coupon make-bet sheet's NetworkProvider; handed to its stake view model, which calls none of its members yet. */
class NetworkProvider
