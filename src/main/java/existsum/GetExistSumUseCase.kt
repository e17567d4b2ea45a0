package existsum

/** The sums the user has on their balances. */
class GetExistSumUseCase
