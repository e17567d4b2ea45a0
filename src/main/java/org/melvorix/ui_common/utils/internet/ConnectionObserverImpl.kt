/*
 * Keeps whether the device has internet as a Boolean state flow. The state starts from a one-off
 * read of the active network. Once start() registers a default-network callback, a newly available
 * network sets it true and a lost one makes it read the active network again. connectionState()
 * gives the current value and then its changes; connectionChanges() gives only the changes.
 */
package org.melvorix.ui_common.utils.internet

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOn
import logging.LogManager

/**
 * Follows the default network from start() on; until then the state is read once from the system.
 */
internal class ConnectionObserverImpl(
    private val context: Context,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val iLogManager: LogManager,
) : ConnectionObserver {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Runs during construction, so connectivityManager must be declared above this line or
     * isConnected() would find it unset.
     */
    private val state = MutableStateFlow(isConnected())
    private var started = false

    private fun isConnected(): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    override fun start() {
        // A second call returns here and registers no second callback.
        if (started) return
        started = true
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                state.value = true
            }

            override fun onLost(network: Network) {
                iLogManager.log("Network lost")
                // Reads the active network again rather than setting false, so the state stays
                // true while another network still has internet.
                state.value = isConnected()
            }
        })
    }

    override fun connectionState(): Flow<Boolean> = state

    /**
     * drop(1) skips the value a state flow hands each new collector at once, so only later changes
     * arrive, and a state flow never repeats an equal value.
     */
    override fun connectionChanges(): Flow<Boolean> = state.drop(1).flowOn(coroutineDispatchers.io)
}
