package launchgame

/** The user's country and subscription, sent with every game request. */
data class GameConfig(val countryId: Int, val isSubscribed: Boolean)
