package config

/** The app's config interactor, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class ConfigInteractor
