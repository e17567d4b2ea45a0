package uicore

/**
 * What the application graph gives the features that ask for a UiDependency.
 */
interface UiDependency
