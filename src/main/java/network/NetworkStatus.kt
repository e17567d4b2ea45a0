package network

/** The network status given to the phone-code screen; the screen asks nothing of it. */
class NetworkStatus
