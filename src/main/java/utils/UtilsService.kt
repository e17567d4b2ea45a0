package utils

import com.melvorix.onexcore.utils.ext.ConnectivityExtension

/** The device's connectivity as the graph hands it on as a utility service; its users read nothing else from it yet. */
class UtilsService(val connectivity: ConnectivityExtension)
