package org.melvorix.analytics.domain

/** The app's save target info use case impl, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class SaveTargetInfoUseCaseImpl
