/*
 * Maps a sport's leagues into ChampModel entries and puts defaults in place of missing fields.
 */
package champmappers

import app.sport.response.ChampResponse
import champmodels.ChampModel

/** Turns a sport's answer into its championships; a league without an id is dropped. */
object ChampMapper {
    /**
     * A null ligas list gives an empty result.
     */
    fun map(response: ChampResponse): List<ChampModel> = response.ligas.orEmpty().mapNotNull { liga ->
        val id = liga.id ?: return@mapNotNull null
        // image falls back to altImage and then to empty. subSportId takes the league's value,
        // then the response's sub-sport, then 0: null and 7 give 7.
        ChampModel(
            id = id,
            name = liga.name.orEmpty(),
            image = liga.image ?: liga.altImage.orEmpty(),
            countryName = liga.countryName.orEmpty(),
            gamesCount = liga.gamesCount ?: 0L,
            sportId = response.sport?.id ?: 0L,
            subSportId = liga.subSportId ?: response.subSport?.id ?: 0L,
            top = liga.top == true,
            new = liga.new == true,
        )
    }
}
