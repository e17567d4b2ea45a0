/*
 * Relays enabled flags through publish subjects, so subscribers see only values sent after they
 * subscribe, and hide() stops callers from casting back to the subject.
 */
package betting

import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class ToggleSubjects {
    private val enabledSubject = PublishSubject.create<Boolean>()
    private val resetSubject = PublishSubject.create<Unit>()

    fun observeEnabled(): Observable<Boolean> = enabledSubject.hide()

    fun setEnabled(enabled: Boolean) {
        enabledSubject.onNext(enabled)
    }

    fun reset() {
        resetSubject.onNext(Unit)
    }
}
