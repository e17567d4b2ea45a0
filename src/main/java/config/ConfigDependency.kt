package config

import app.remoteconfig.PopularConfigRepository

/**
 * What the application graph gives the features that ask for a ConfigDependency.
 */
interface ConfigDependency {
    val commonSettings: CommonSettings

    fun popularConfigRepository(): PopularConfigRepository
}
