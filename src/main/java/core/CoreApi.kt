package core

import settingsprefs.AppConfig

/** The core API as the graph hands it on, over the app's display settings. */
class CoreApi(val appConfig: AppConfig)
