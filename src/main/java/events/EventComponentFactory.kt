package events

import eventdeps.EventComponentProvider
import push.AppDependencies

class EventComponentFactory private constructor() {
    /**
     * The id given here is the one that eventDependencies already holds.
     */
    fun create(appId: String, provider: EventComponentProvider, eventDependencies: AppDependencies): EventComponent =
        EventComponent(eventDependencies, provider)

    companion object {
        @JvmStatic
        fun builder(): EventComponentFactory = EventComponentFactory()
    }
}
