package betlimits

/** The coupon screen's GetBetLimitsUseCase; handed to the coupon screen, which calls none of its members yet. */
class GetBetLimitsUseCase
