package org.melvorix.coupon.impl.make_bet.presentation.viewmodel

/** The coupon make-bet sheets' ConnectionRepository; handed to the sheets, which call none of its members yet. */
class ConnectionRepository

/** The coupon make-bet sheet's AppRouter; handed to the sheet, which calls none of its members yet. */
class AppRouter
