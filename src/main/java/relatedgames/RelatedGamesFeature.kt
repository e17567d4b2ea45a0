package relatedgames

/** The games related to the one shown. */
class RelatedGamesFeature
