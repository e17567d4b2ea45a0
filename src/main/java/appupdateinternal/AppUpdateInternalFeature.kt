package appupdateinternal

import org.melvorix.app_update.impl.data.WhatsNewRepository

/** The app-update feature's own parts: the builds' notes and which build's notes the user has seen. */
interface AppUpdateInternalFeature {
    fun whatsNewRepository(): WhatsNewRepository
}
