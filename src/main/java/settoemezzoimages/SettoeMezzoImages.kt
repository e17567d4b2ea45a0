package settoemezzoimages

/** The static images that a Setto e Mezzo game's screen draws: the table, the card back and the 40 cards. */
object SettoeMezzoImages {
    private const val PATH = "/static/img/ImgDefault/Esports/Virtual/SettoeMezzo/"
    private val SUITS = listOf("coins", "cups", "swords", "clubs")

    fun getImageUrls(): List<String> =
        listOf(PATH + "table.png", PATH + "card_back.png") + SUITS.flatMap { suit -> (1..10).map { "$PATH$suit$it.png" } }
}
