package org.melvorix.more_less.data

import com.melvorix.onexuser.domain.managers.TokenRefresher
import network.ServiceGenerator

/** Whether the next number is bet to be more or less than the one shown. */
enum class MoreLessChoice { MORE, LESS }

/** The number shown, what a win on each choice pays times (0: it can't win), and the balance. */
data class MoreLessTable(val number: Int, val coefficients: Map<MoreLessChoice, Double>, val balance: Double)

/** A round played: [number] drawn after [previous], [winSum] paid (0: lost), then [next]. */
data class MoreLessRound(val previous: Int, val number: Int, val choice: MoreLessChoice, val winSum: Double, val next: MoreLessTable)

/** The More/Less game of the signed-in user, through the back end. */
class MoreLessRepository(private val serviceGenerator: ServiceGenerator, private val tokenRefresher: TokenRefresher) {
    private val api get() = serviceGenerator.getService(MoreLessApi::class)

    suspend fun getTable(): MoreLessTable = tokenRefresher.runWithToken { token: String -> api.getState(token).unwrap().toTable() }

    suspend fun play(choice: MoreLessChoice, betSum: Double): MoreLessRound = tokenRefresher.runWithToken { token: String ->
        val round = api.play(token, MoreLessPlayRequest(choice.name, betSum)).unwrap()
        MoreLessRound(round.previous, round.number, MoreLessChoice.valueOf(round.choice), round.winSum, round.next.toTable())
    }

    private fun MoreLessStateResponse.toTable() =
        MoreLessTable(number, MoreLessChoice.entries.associateWith { coefficients[it.name] ?: 0.0 }, balance)
}
