package resultsfeature

/** The results feature, as the results screen's graph takes it. */
class ResultsFeature
