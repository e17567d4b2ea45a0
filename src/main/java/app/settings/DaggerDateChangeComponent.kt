/*
 * Hands a LocalTimeDiffWorkerProvider to date-change receivers. factory() gives a factory whose
 * create wraps the provider, and inject later writes that same provider into a receiver, so create
 * must run first.
 */
package app.settings

import com.melvorix.settings.impl.presentation.receiver.DateChangeBroadcastReceiver
import timediff.LocalTimeDiffWorkerProvider

/** The date-change graph, kept by hand as a generated component would be. */
class DaggerDateChangeComponent private constructor(
    private val localTimeDiffWorkerProvider: LocalTimeDiffWorkerProvider,
) : DateChangeComponent {

    override fun inject(dateChangeBroadcastReceiver: DateChangeBroadcastReceiver) {
        // Overwrites the receiver's field; the receiver has no provider until this runs.
        dateChangeBroadcastReceiver.localTimeDiffWorkerProvider = localTimeDiffWorkerProvider
    }

    companion object {
        /**
         * Lets Java call DaggerDateChangeComponent.factory() without going through Companion; each
         * call makes a new anonymous factory.
         */
        @JvmStatic
        fun factory(): DateChangeComponent.DateChangeComponentFactory =
            object : DateChangeComponent.DateChangeComponentFactory {
                override fun create(localTimeDiffWorkerProvider: LocalTimeDiffWorkerProvider): DateChangeComponent =
                    DaggerDateChangeComponent(localTimeDiffWorkerProvider)
            }
    }
}
