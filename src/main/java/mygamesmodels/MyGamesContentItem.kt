package mygamesmodels

import org.melvorix.special_event.impl.my_games.presentation.model.MyGamesSectionStateModel

/**
 * A section of the special event's my-games screen, as its content id names it: a game-status section (the active,
 * second and seventh ones, each a single item) or a content section (a list), each with the [status] it starts with.
 */
sealed class MyGamesContentItem {
    abstract val status: MyGamesSectionStateModel.Status

    /** A section that shows one game item. */
    sealed class GameStatusItem : MyGamesContentItem() {
        data class ActiveGameStatusItem(override val status: MyGamesSectionStateModel.Status) : GameStatusItem()
        data class SecondGameStatusItem(override val status: MyGamesSectionStateModel.Status) : GameStatusItem()
        data class SeventhGameStatusItem(override val status: MyGamesSectionStateModel.Status) : GameStatusItem()
    }

    /** A section that shows a list. */
    sealed class ContentItem : MyGamesContentItem() {
        data class ThirdContentItem(override val status: MyGamesSectionStateModel.Status) : ContentItem()
        data class FourthContentItem(override val status: MyGamesSectionStateModel.Status) : ContentItem()
        data class FifthContentItem(override val status: MyGamesSectionStateModel.Status) : ContentItem()
        data class SixthContentItem(override val status: MyGamesSectionStateModel.Status) : ContentItem()
        data class EighthContentItem(override val status: MyGamesSectionStateModel.Status) : ContentItem()
        data class NinthContentItem(override val status: MyGamesSectionStateModel.Status) : ContentItem()
        data class TenthContentItem(override val status: MyGamesSectionStateModel.Status) : ContentItem()
        data class EleventhContentItem(override val status: MyGamesSectionStateModel.Status) : ContentItem()
        data class TwelfthContentItem(override val status: MyGamesSectionStateModel.Status) : ContentItem()
        data class ThirteenthContentItem(override val status: MyGamesSectionStateModel.Status) : ContentItem()
        data class FourteenthContentItem(override val status: MyGamesSectionStateModel.Status) : ContentItem()
        data class FifteenthContentItem(override val status: MyGamesSectionStateModel.Status) : ContentItem()
        data class SixteenthContentItem(override val status: MyGamesSectionStateModel.Status) : ContentItem()
        data class SeventeenthContentItem(override val status: MyGamesSectionStateModel.Status) : ContentItem()
        data class EighteenthContentItem(override val status: MyGamesSectionStateModel.Status) : ContentItem()
        data class NineteenthContentItem(override val status: MyGamesSectionStateModel.Status) : ContentItem()
    }
}

/** A content id that names no section: it shows nothing. */
data object EmptyContentItem
