package connection

/** The connection monitor given to the phone-code screen, beside the app's ConnectionObserver that the screen reads instead. */
class ConnectionMonitor
