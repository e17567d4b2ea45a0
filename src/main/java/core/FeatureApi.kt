package core

/** A feature's holder that the app graph keeps, building the feature's graph when it is asked for. */
interface FeatureApi
