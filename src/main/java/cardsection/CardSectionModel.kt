package cardsection

import cards.CardModel

/** The top of a game screen: the game's info card, or the sub-games' card. */
sealed interface CardSectionModel {
    /** [cardModel] shown with times in the 24-hour format when [details] is true. */
    data class GameCards(val cardModel: CardModel, val details: Boolean) : CardSectionModel

    data class SubGames(val cardModel: CardModel) : CardSectionModel
}
