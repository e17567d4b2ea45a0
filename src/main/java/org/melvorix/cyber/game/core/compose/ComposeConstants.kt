package org.melvorix.cyber.game.core.compose

/** Values the cyber statistic lists' Compose rows share. */
object ComposeConstants {
    private const val TABS_ID = "CYBER_STATISTIC_TABS"

    /** The id a tabs row keys its tabs' state by. */
    fun tabsId(): String = TABS_ID
}
