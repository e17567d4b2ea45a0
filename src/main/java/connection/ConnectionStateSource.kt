package connection

import kotlinx.coroutines.flow.Flow

/**
 * Whether the app may reach the network.
 */
interface ConnectionStateSource {
    fun get(): Flow<Boolean>
}
