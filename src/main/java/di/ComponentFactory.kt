package di

/** Marks the classes that build a feature's component for its screens. */
interface ComponentFactory : components.ComponentBase
