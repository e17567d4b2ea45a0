package domainchecker

/** The app's domain checker interactor, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class DomainCheckerInteractor
