package specialevent

/**
 * The special event (tournament) feature, as the main (popular) screen's graph takes it: handed on to the popular page's graph,
 * which calls none of its members (they come with the screens that use them).
 */
class SpecialEventMainFeature(private val configRepository: config.ConfigRepository? = null) {
    /** The special events the remote config names; only a feature made with the config has them. */
    fun getSpecialEventInfoUseCase(): GetSpecialEventInfoUseCase =
        GetSpecialEventInfoUseCase { checkNotNull(configRepository) { "No remote config" }.getConfig() }
}
