package app.cleanup

/** The logout feature as the component provider names it: the cleanup component ([CacheClearComponent]). */
typealias LogoutFeatureImpl = CacheClearComponent
