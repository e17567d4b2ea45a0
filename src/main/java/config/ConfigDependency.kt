package config

/**
 * What the application graph gives the features that ask for a ConfigDependency.
 */
interface ConfigDependency {
    val commonSettings: CommonSettings
}
