package features

/** The feature toggles that the profile-edit screen is handed; the screen reads none of them, so it holds nothing. */
class FeatureToggleProvider
