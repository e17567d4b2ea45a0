package cardcricketimages

/** The static images that a card cricket game's screen draws (field, bat, ball, card back). */
object CardCricketImages {
    private const val PATH = "/static/img/ImgDefault/Esports/Virtual/CardCricket/"

    fun getImageUrls(): List<String> = listOf("field.png", "bat.png", "ball.png", "card_back.png").map { PATH + it }
}
