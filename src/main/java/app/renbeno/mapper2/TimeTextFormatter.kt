/*
 * Builds the status badge for a game timer. buildTimeModel turns a seconds count into two-digit
 * hour, minute and second strings. It pairs them with the status text from buildTimeText, which
 * picks a ResourceManager string from the live flags or from the time left before start.
 */
package app.renbeno.mapper2

import resources.ResourceManager
import timer.TimerModel
import strings.ErrorMessageKey
import timer.BadgeModel
import java.util.Locale

object TimeTextFormatter {

    fun buildTimeText(
        timerModel: TimerModel,
        resourceManager: ResourceManager
    ): String = with(timerModel) {
        return@with when {
            // For live games the checks run in a fixed order: extra time wins over a hidden clock,
            // which wins over a backward clock.
            isLive -> {
                when {
                    additionalTime.isNotEmpty() -> {
                        resourceManager.getString(
                            ErrorMessageKey.live_additional_min,
                            additionalTime
                        )
                    }

                    isTimeHidden -> {
                        ""
                    }

                    isTimeBackward -> {
                        resourceManager.getString(
                            ErrorMessageKey.line_live_time_period_back,
                            ""
                        )
                    }

                    else -> {
                        resourceManager.getString(
                            ErrorMessageKey.line_live_time_period_capitalized,
                            ""
                        )
                    }
                }
            }

            else -> {
                // 86400 seconds in a day
                val days = secondsBeforeStart / 86400
                // A negative count means the start has passed. Days use integer division, so 90000
                // seconds gives "1" and 3600 seconds gives 0, which falls through to before_start.
                when {
                    secondsBeforeStart < 0 -> {
                        resourceManager.getString(ErrorMessageKey.game_started)
                    }

                    days > 0 -> {
                        resourceManager.getString(
                            ErrorMessageKey.line_time_before,
                            days.toString()
                        )
                    }

                    else -> {
                        resourceManager.getString(ErrorMessageKey.before_start)
                    }
                }
            }
        }
    }

    /**
     * Locale.ENGLISH keeps ASCII digits; 5 becomes "05" and 123 stays "123".
     */
    fun padTwoDigits(time: Long): String {
        return String.format(Locale.ENGLISH, "%02d", time)
    }

    fun buildTimeModel(model: TimerModel, transfer: Boolean, resourceManager: ResourceManager): BadgeModel? {
        // A live game whose timerValue is 0 gets no badge at all.
        if (model.timerValue == 0L && model.isLive) return null

        // Live games take seconds from TimerStateMapper, upcoming games take secondsBeforeStart,
        // and a negative secondsBeforeStart is clamped to 0.
        val totalSeconds = when {
            model.isLive -> {
                TimerStateMapper.toTimerState(model).seconds
            }
            model.secondsBeforeStart >= 0 -> {
                model.secondsBeforeStart
            }
            else -> {
                0L
            }
        }
        val diffInSeconds = totalSeconds
        val diffInMinutes = diffInSeconds / 60
        val diffInHours = diffInMinutes / 60

        // Whole days are dropped by the modulo: 93784 seconds gives hours 2, minutes 3 and seconds
        // 4, shown as "02", "03", "04".
        val tempSeconds = diffInSeconds % 60
        val tempMinutes = diffInMinutes % 60
        val tempHours = diffInHours % 24

        // With transfer set, minutes and seconds are always null, but hours are hidden only for
        // live games.
        return BadgeModel(
            TimeTextFormatter.buildTimeText(model, resourceManager),
            if (transfer && model.isLive) null else TimeTextFormatter.padTwoDigits(tempHours),
            if (transfer) null else TimeTextFormatter.padTwoDigits(tempMinutes),
            if (transfer) null else TimeTextFormatter.padTwoDigits(tempSeconds),
        )
    }
}
