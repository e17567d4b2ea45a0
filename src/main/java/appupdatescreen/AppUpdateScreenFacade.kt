package appupdatescreen

/** Opens the app update screens. */
class AppUpdateScreenFacade
