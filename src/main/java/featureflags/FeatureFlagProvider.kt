package featureflags

/** Whether one feature of the app is on. */
interface FeatureFlagProvider {
    val isFeatureEnabled: Boolean
}
