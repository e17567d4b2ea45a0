package historyusecase

/** Forgets what the bet history keeps for a balance (as when that account is left). */
interface BalanceClearer {
    fun clearBalance(balanceId: Long)
}
