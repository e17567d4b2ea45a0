/*
 * Translates numeric content ids into the section items the my-games screen lays out, producing
 * one output element per input id. Ids 1, 2 and 7 become GameStatusItem variants, ids 3 to 6 and 8
 * to 19 become ContentItem variants, and each is created with Status.ACTIVE.
 */
package app.mygames

import mygamesmodels.EmptyContentItem
import mygamesmodels.MyGamesContentItem
import org.melvorix.special_event.impl.my_games.presentation.model.MyGamesSectionStateModel

// Unknown content ids are mapped to EmptyContentItem
fun mapContentIdsToStatuses(
    contentIds: List<Int>
): List<Any> {
    // map keeps size and order, so duplicate ids yield duplicate items and an empty list yields an
    // empty list. For example, [2, 5, 42] gives SecondGameStatusItem(ACTIVE),
    // FifthContentItem(ACTIVE) and EmptyContentItem. The result is typed List<Any>, so consumers
    // have to check element types themselves.
    return contentIds.map { id ->
        when (id) {
            // The status is fixed to ACTIVE for every id, so the id only selects the item type. A
            // new id needs both a branch here and a matching type branch wherever these items are
            // dispatched.
            1 -> MyGamesContentItem.GameStatusItem.ActiveGameStatusItem(MyGamesSectionStateModel.Status.ACTIVE)
            2 -> MyGamesContentItem.GameStatusItem.SecondGameStatusItem(MyGamesSectionStateModel.Status.ACTIVE)
            3 -> MyGamesContentItem.ContentItem.ThirdContentItem(MyGamesSectionStateModel.Status.ACTIVE)
            4 -> MyGamesContentItem.ContentItem.FourthContentItem(MyGamesSectionStateModel.Status.ACTIVE)
            5 -> MyGamesContentItem.ContentItem.FifthContentItem(MyGamesSectionStateModel.Status.ACTIVE)
            6 -> MyGamesContentItem.ContentItem.SixthContentItem(MyGamesSectionStateModel.Status.ACTIVE)
            7 -> MyGamesContentItem.GameStatusItem.SeventhGameStatusItem(MyGamesSectionStateModel.Status.ACTIVE)
            8 -> MyGamesContentItem.ContentItem.EighthContentItem(MyGamesSectionStateModel.Status.ACTIVE)
            9 -> MyGamesContentItem.ContentItem.NinthContentItem(MyGamesSectionStateModel.Status.ACTIVE)
            10 -> MyGamesContentItem.ContentItem.TenthContentItem(MyGamesSectionStateModel.Status.ACTIVE)
            11 -> MyGamesContentItem.ContentItem.EleventhContentItem(MyGamesSectionStateModel.Status.ACTIVE)
            12 -> MyGamesContentItem.ContentItem.TwelfthContentItem(MyGamesSectionStateModel.Status.ACTIVE)
            13 -> MyGamesContentItem.ContentItem.ThirteenthContentItem(MyGamesSectionStateModel.Status.ACTIVE)
            14 -> MyGamesContentItem.ContentItem.FourteenthContentItem(MyGamesSectionStateModel.Status.ACTIVE)
            15 -> MyGamesContentItem.ContentItem.FifteenthContentItem(MyGamesSectionStateModel.Status.ACTIVE)
            16 -> MyGamesContentItem.ContentItem.SixteenthContentItem(MyGamesSectionStateModel.Status.ACTIVE)
            17 -> MyGamesContentItem.ContentItem.SeventeenthContentItem(MyGamesSectionStateModel.Status.ACTIVE)
            18 -> MyGamesContentItem.ContentItem.EighteenthContentItem(MyGamesSectionStateModel.Status.ACTIVE)
            19 -> MyGamesContentItem.ContentItem.NineteenthContentItem(MyGamesSectionStateModel.Status.ACTIVE)
            else -> EmptyContentItem
        }
    }
}
