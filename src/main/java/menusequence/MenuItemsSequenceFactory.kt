package menusequence

import com.melvorix.onexcore.configs.MenuItemModel
import menufilters.filterByRemoteConfig
import remoteconfigmodels.RemoteConfigModel

/** Makes the sequence of a section's entries that the menu may show. */
object MenuItemsSequenceFactory {
    /**
     * The entries of [items] that [remoteConfig] lets the menu show (see filterByRemoteConfig);
     * without the user's geo ([hasUserGeo] false) betting is not known to be open to the user, so
     * the entries that need it are left out too.
     */
    fun create(
        items: Sequence<MenuItemModel>,
        remoteConfig: RemoteConfigModel,
        hasUserGeo: Boolean,
    ): Sequence<MenuItemModel> = items.filterByRemoteConfig(remoteConfig, isBettingDisabled = remoteConfig.isBettingDisabled || !hasUserGeo)
}
