package aggregatorautobet

/** The casino games' auto bets; no screen of this app takes any of its members. */
interface AutoBetFeature
