/*
 * Converts a nullable sport result entity into a result model. Sport 66 gets a detailed model with
 * a combined score and per-side set counts, and every other sport gets a simple model with the raw
 * title. Both branches turn each score row into a ScoreItem the same way, with missing numbers
 * shown as "0".
 */
package app.renbeno.mapper

import domain.ScoreItem
import entity.SportResult
import org.melvorix.ui_common.utils.valueOrDefault
import result.ResultModel

/**
 * Returns null for a null receiver; otherwise a model is always returned.
 */
fun SportResult?.mapResult(sportId: Long): ResultModel? {
    return this?.let {
        if (sportId == 66L) {
            // A title "A-B" yields host "A" and guest "B"; a title without '-' leaves the guest
            // part empty, and a null title leaves both empty.
            val titles = it.title?.split('-') ?: emptyList()
            val hostTitle = titles.getOrElse(0) { "" }
            val guestTitle = titles.getOrElse(1) { "" }
            val hostScore = valueOrDefault(it.result?.details?.score?.first, hostTitle)
            val guestScore = valueOrDefault(it.result?.details?.score?.second, guestTitle)

            val gameDetails = it.result?.value
            // kind 1 puts amount on the host side and kind 2 on the guest side, so at most one
            // count is non-null; any other kind or missing details leaves both null.
            val hostSetCount =
                if (gameDetails?.kind == 1) gameDetails?.amount?.toString() else null
            val guestSetCount =
                if (gameDetails?.kind == 2) gameDetails?.amount?.toString() else null
            // Host and guest scores joined by a dash, e.g. "2" and "1" give "2-1".
            val score = "$hostScore-$guestScore"
            // A row's label is its name, else its value as text, else "0".
            val scoreList = it.scores?.map { games ->
                ScoreItem(
                    games.name ?: games.value?.toString() ?: "0",
                    games.first?.toString() ?: "0",
                    games.second?.toString() ?: "0"
                )
            } ?: emptyList()

            ResultModel.Detailed(score, scoreList, hostSetCount, guestSetCount)
        } else {
            val title = it.title.orEmpty()
            val scoreList = it.scores?.map { resultScore ->
                ScoreItem(
                    resultScore.name ?: resultScore.value?.toString() ?: "0",
                    resultScore.first?.toString() ?: "0",
                    resultScore.second?.toString() ?: "0"
                )
            } ?: emptyList()

            ResultModel.Simple(title, scoreList)
        }
    }
}
