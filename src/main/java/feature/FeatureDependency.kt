package feature

import components.ComponentsHolder

/**
 * What the application graph gives the features that ask for a FeatureDependency: the other
 * features' graphs.
 */
interface FeatureDependency : ComponentsHolder
