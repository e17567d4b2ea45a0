/*
 * Declares an injector for DateChangeBroadcastReceiver whose factory needs only a
 * LocalTimeDiffWorkerProvider to build each component.
 */
package app.settings

import com.melvorix.settings.impl.presentation.receiver.DateChangeBroadcastReceiver
import timediff.LocalTimeDiffWorkerProvider

interface DateChangeComponent {
    fun inject(dateChangeBroadcastReceiver: DateChangeBroadcastReceiver)

    interface DateChangeComponentFactory {
        fun create(localTimeDiffWorkerProvider: LocalTimeDiffWorkerProvider): DateChangeComponent
    }
}
