package betting.zip

import java.util.Locale
import org.melvorix.betting.core.zip.model.zip.BetZip
import org.melvorix.data.betting.models.responses.BetZipResponse

/** Turns a priced outcome into a [BetZip]; the coefficient text is decimal or as the back end's number. */
object BetZipMapper {
    fun map(response: BetZipResponse, betTypeIsDecimal: Boolean): BetZip = BetZip(
        gameId = response.gameId,
        sportId = response.sportId,
        groupId = response.groupId,
        type = response.type,
        param = response.param,
        coef = response.coef,
        coefView = if (betTypeIsDecimal) String.format(Locale.US, "%.2f", response.coef) else response.coef.toString(),
        name = response.name.orEmpty(),
        blocked = response.blocked,
        changed = response.changed,
    )
}
