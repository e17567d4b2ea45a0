/*
 * Declares PopularScreenFactory over an injected PopularScreenFacade, adding no members of its
 * own.
 */
package org.melvorix.client1.providers

import appscreens.PopularScreenFactory

class PopularScreenProvider(
    val popularScreenFacade: PopularScreenFacade
): PopularScreenFactory
