package org.melvorix.uikit.components.lottie_empty

import android.content.Context
import android.os.CountDownTimer
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet

/**
 * What an error view with a countdown shows: the [lottieSet] animation, the [titleRes] text, and
 * [timerTitleRes] with [onTimerFinished], called when the countdown ends.
 */
data class DsLottieEmptyConfig(
    val lottieSet: LottieSet,
    @StringRes val titleRes: Int,
    @StringRes val timerTitleRes: Int,
    val onTimerFinished: () -> Unit,
)

/** The UI kit's error view: a title and a countdown after which it calls its config's [DsLottieEmptyConfig.onTimerFinished]. */
class DsLottieEmptyContainer(context: Context) : LinearLayout(context) {
    private val title = TextView(context)
    private val timer = TextView(context)
    private var countDown: CountDownTimer? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(timer)
    }

    /** Shows [config] and counts [timeMillis] down under it with [countdownRes] (seconds left), then calls its finish callback. */
    fun setTimerConfig(config: DsLottieEmptyConfig, @StringRes countdownRes: Int, timeMillis: Long) {
        title.setText(config.titleRes)
        countDown?.cancel()
        countDown = object : CountDownTimer(timeMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                timer.text = context.getString(countdownRes, (millisUntilFinished + 999) / 1000)
            }

            override fun onFinish() {
                timer.setText(config.timerTitleRes)
                config.onTimerFinished()
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        countDown?.cancel()
        super.onDetachedFromWindow()
    }
}
