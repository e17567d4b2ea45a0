package proxysettings

/** The proxy settings of the app's connection. */
class ProxySettingsFeature
