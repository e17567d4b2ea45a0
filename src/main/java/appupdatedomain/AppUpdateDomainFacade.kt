package appupdatedomain

/** Checks for a newer version of the app. */
class AppUpdateDomainFacade
