package betinfo

/** A market picked on a game: the game [gameId], the market [betType] and its parameter as text. */
data class BetInfoModel(val gameId: Long, val betType: Long, val param: String)
