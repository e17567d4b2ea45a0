package appupdateapi

/** What the app-update feature offers other features: the build that is installed. */
interface AppUpdatePublicFeature {
    /** The installed build's version code. */
    fun versionCode(): Int
}
