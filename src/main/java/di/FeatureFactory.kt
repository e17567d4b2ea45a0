package di

/** Marks the classes that hold a feature's dependencies and build its component on request. */
interface FeatureFactory : components.ComponentBase
