package onboarding

/** The onboarding sections of the settings. */
class OnboardingSectionsFeature
