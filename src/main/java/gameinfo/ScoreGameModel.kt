package gameinfo

/** A live game's card data. */
interface ScoreGameModel : CommonGameModel {
    fun note(): String
    fun mainInfo(): String
    fun isLive(): Boolean
    /** Team one's red cards. */
    fun statisticType(): Int
    /** Team two's red cards. */
    fun statisticServe(): Int
}
