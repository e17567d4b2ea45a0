/*
 * Converts an opponent response into an Opponent and throws BadDataResponseException when id, name
 * or the mapped coefficient is missing.
 */
package opponent.mapper

import com.melvorix.onexcore.BadDataResponseException
import model.Opponent
import response.OpponentResponse

internal fun OpponentResponse.mapOpponent(
    cachedOpponent: Opponent?,
    isAllCoefDecreasing: Boolean
): Opponent = Opponent(
    id = id ?: throw BadDataResponseException(),
    title = name ?: throw BadDataResponseException(),
    name = names?.firstOrNull(),
    coefficient = coef?.mapCoefficient(cachedOpponent?.coefficient, isAllCoefDecreasing) ?: throw BadDataResponseException()
)
