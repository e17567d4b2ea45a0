package config

/** The config provider given to the phone fragments; they read no config of their own. */
class ConfigProvider
