package components

/** A screen's graph, as the feature that builds it hands it out. */
interface Component
