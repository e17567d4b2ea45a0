package org.welvavan.app

import org.melvorix.client1.util.Foreground

/**
 * Starts the background workers when the app leaves the screen and stops them when it returns.
 */
class ForegroundListener(private val applicationLoader: ApplicationLoader) : Foreground.Listener {
    override fun onBecameForeground() = applicationLoader.updateBackgroundWorkers()

    override fun onBecameBackground() = applicationLoader.updateBackgroundWorkers()
}
