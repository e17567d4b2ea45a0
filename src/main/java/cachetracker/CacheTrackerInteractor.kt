package cachetracker

/** The app's cache tracker interactor, handed to MainViewModel, which calls none of its members yet. */
class CacheTrackerInteractor
