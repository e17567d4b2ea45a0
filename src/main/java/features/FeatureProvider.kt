/*
 * Gives the FeatureRegistry that maps feature types to graph providers.
 */
package features

interface FeatureProvider {
    fun getFeatureRegistry(): FeatureRegistry
}
