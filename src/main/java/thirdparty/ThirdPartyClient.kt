package thirdparty

/** The app's third-party client as the graph hands it on; its users read nothing from it yet. */
class ThirdPartyClient
