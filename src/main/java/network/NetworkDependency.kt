package network

import ping.PingFeature

/**
 * What the application graph gives the features that ask for a NetworkDependency.
 */
interface NetworkDependency {
    val pingFeature: PingFeature
}
