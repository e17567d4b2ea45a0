/*
 * Answers several resource-provider interfaces from one class, each property returning a fixed
 * drawable id from the app's R class or from CatalogIcons.
 */
package org.melvorix.client1.providers

import betting.contract.BoundsProvider
import catalog.CatalogIcons
import glyphs.GlyphResourceProvider
import iconresources.DrawableResourceProvider
import iconresources.IconResourceProvider
import org.example.client.R
import logos.LogoResourceProvider
import notificationbrandresources.NotificationBrandResourcesProvider

class SportIconProvider : BoundsProvider,
    IconResourceProvider,
    NotificationBrandResourcesProvider,
    LogoResourceProvider,
    GlyphResourceProvider,
    DrawableResourceProvider {
    override val notificationIconRes: Int
        get() = R.drawable.ic_notification_white

    override val placeholderBotIconRes: Int
        get() = R.drawable.ic_placeholder_bot

    override val freeTotoGlyphRes: Int
        get() = CatalogIcons.glyph_free_toto

    /**
     * These four properties all return drawable ids: lowerBound and upperBound give the light and
     * dark new-year variants, stepCount gives the dark one and defaultValue the light one.
     */
    override val lowerBound: Int
        get() = R.drawable.ic_xbet_light_new_year
    override val upperBound: Int
        get() = R.drawable.ic_xbet_dark_new_year
    override val stepCount: Int
        get() = R.drawable.ic_xbet_dark
    override val defaultValue: Int
        get() = R.drawable.ic_xbet_light
}
