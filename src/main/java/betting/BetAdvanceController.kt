/*
 * Holds the current advance model and a request timestamp, publishing model changes and reset
 * signals through behavior subjects so that a new subscriber at once gets the latest value.
 */
package betting

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import models.AdvanceModel

class BetAdvanceController {

    private val advanceModels = BehaviorSubject.createDefault(AdvanceModel.default())
    // Emits on reset and whenever the request time is updated.
    private val resetEvents = BehaviorSubject.createDefault(Unit)

    private var lastRequestTime: Long = 0

    fun observeAdvanceModel(): Observable<AdvanceModel> = advanceModels

    fun observeReset(): Observable<Unit> = resetEvents

    fun reset() {
        advanceModels.onNext(AdvanceModel.default())
        // The timestamp is cleared before the reset signal goes out, so a subscriber that reacts
        // to the signal reads zero from getRequestTime().
        lastRequestTime = 0
        resetEvents.onNext(Unit)
    }

    fun emitAdvanceModel(advanceModel: AdvanceModel) {
        advanceModels.onNext(advanceModel)
    }

    fun getRequestTime(): Long = lastRequestTime

    fun updateRequestTime(requestTime: Long) {
        lastRequestTime = requestTime
        resetEvents.onNext(Unit)
    }
}
