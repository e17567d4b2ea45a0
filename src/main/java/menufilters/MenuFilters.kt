package menufilters

import com.melvorix.onexcore.configs.MenuItemModel
import remoteconfigmodels.RemoteConfigModel

/**
 * The entries that [remoteConfig] lets the menu show: the games ones only while its games section
 * is on, the virtual sports only while that section is on, and none that needs betting while
 * [isBettingDisabled].
 */
fun Sequence<MenuItemModel>.filterByRemoteConfig(
    remoteConfig: RemoteConfigModel,
    isBettingDisabled: Boolean,
): Sequence<MenuItemModel> = filter { item ->
    when {
        item.game && !remoteConfig.getXGamesConfig().isEnabled() -> false
        item == MenuItemModel.VIRTUAL && !remoteConfig.virtual.isEnabled() -> false
        else -> !(isBettingDisabled && item.needsBetting)
    }
}

/** The entries left while betting is off ([isBettingDisabled]): those that need no betting. */
fun filterByBettingDisabled(items: Sequence<MenuItemModel>, isBettingDisabled: Boolean): Sequence<MenuItemModel> =
    if (isBettingDisabled) items.filterNot { it.needsBetting } else items
