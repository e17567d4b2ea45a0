package dravenor

/** The bet history feature. The bet constructor's graph takes it and calls none of its members. */
interface DraveNorFeature
