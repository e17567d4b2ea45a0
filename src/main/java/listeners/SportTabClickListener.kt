package listeners

import models.SportGameItem
import org.melvorix.remoteconfig.domain.models.PopularTabType

/** Told of a click on the sport row of the popular tab [popularTabType] of screen [screenName]. */
fun interface SportTabClickListener {
    fun onSportTabClick(item: SportGameItem, screenName: String, popularTabType: PopularTabType)
}
