package corefeature

/** A sub-game's markets feature, as one game screen keeps it. */
interface CoreFeature

/** Finds the feature a game screen keeps for a sub-game. */
interface CoreFeatureProvider {
    fun getFeatureProvider(subGameId: Long, screenTag: String): CoreFeature
}
