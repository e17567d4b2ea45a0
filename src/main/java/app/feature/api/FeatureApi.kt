package app.feature.api

/**
 * Sealed, so only the nested marker interfaces extend this directly.
 */
sealed interface FeatureApi {

    /**
     * Marker interface for screen feature APIs.
     */
    interface ScreenFeatureApi : FeatureApi

    /**
     * Marker interface for dialog feature APIs.
     */
    interface DialogFeatureApi : FeatureApi
}
