package twentyoneimages

import gamemodel.CyberGameDetailsModel

private const val PATH = "/static/img/ImgDefault/Esports/Virtual/TwentyOne/Dota2/"

/** The Twenty-One Dota table's images that every game shows. */
fun getTwentyOneCommonImageUrls(): List<String> = listOf(PATH + "table.png", PATH + "card_back.png")

/** The images of the cards in the player's hand of [game]. */
fun getTwentyOnePlayerCardImageUrls(game: CyberGameDetailsModel): List<String> = game.playerCards.map { "${PATH}cards/$it.png" }

/** The images of the cards in the dealer's hand of [game]. */
fun getTwentyOneDealerCardImageUrls(game: CyberGameDetailsModel): List<String> = game.dealerCards.map { "${PATH}cards/$it.png" }
