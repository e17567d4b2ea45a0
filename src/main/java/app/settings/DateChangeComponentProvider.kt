/*
 * Holds one LocalTimeDiffWorkerProvider and passes it to DaggerDateChangeComponent.factory() on
 * every createComponent call, returning the resulting DateChangeComponent.
 */
package app.settings

import featurecore.ComponentFeature
import timediff.LocalTimeDiffWorkerProvider

class DateChangeComponentProvider(
    private val localTimeDiffWorkerProvider: LocalTimeDiffWorkerProvider,
): ComponentFeature {
    fun createComponent(): DateChangeComponent {
       return DaggerDateChangeComponent.factory().create(localTimeDiffWorkerProvider)
    }
}
