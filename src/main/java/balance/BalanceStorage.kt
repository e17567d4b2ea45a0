package balance

/**
 * The user's balances as the app last got them; a result that carries an account's new amount
 * (a bet, for example) is written here so every screen shows it without a new request.
 */
interface BalanceStorage {
    /** Sets the amount of the balance with id [balanceId] to [money]. */
    fun update(balanceId: Long, money: Double)
}
