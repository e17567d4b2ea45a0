package org.melvorix.uikit.components.bannercollection

import bannershimmer.BannerShimmersConfig

/** What a banner collection shows: shimmers while its banners load. */
sealed interface BannerCollectionState {
    data class Shimmers(val config: BannerShimmersConfig) : BannerCollectionState
}
