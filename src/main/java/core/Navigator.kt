package core

import settingsprefs.AppConfig

/** The core navigator as the graph hands it on, over the app's display settings. */
class Navigator(val appConfig: AppConfig)
