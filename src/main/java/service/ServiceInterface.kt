package service

import com.melvorix.onexcore.OneXCoreService

/** The core service as the graph hands it on under its service interface; its users read nothing else from it yet. */
class ServiceInterface(val coreService: OneXCoreService)
