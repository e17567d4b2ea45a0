package screenbalance

/** The coupon screen's GetScreenBalanceUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetScreenBalanceUseCase
