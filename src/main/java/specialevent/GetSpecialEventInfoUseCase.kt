package specialevent

import remoteconfigmodels.RemoteConfigModel

/** The special events (e.g. a world cup) whose games get their own look: the championships the config names. */
class GetSpecialEventInfoUseCase(private val config: () -> RemoteConfigModel) {
    /** A special event, by its championship id. */
    data class SpecialEvent(val id: Long)

    operator fun invoke(): List<SpecialEvent> = config().specialEventChampIds.map(::SpecialEvent)
}
