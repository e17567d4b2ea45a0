package org.melvorix.uikit.components.lottie_empty

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible

/**
 * A list's empty or error view: the config's title and, when it has one, its button; with a timer,
 * a countdown after which the button's action runs by itself.
 */
class LottieEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val title = TextView(context)
    val countdown = TextView(context)
    val button = Button(context)
    private var timer: CountDownTimer? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(countdown)
        addView(button)
    }

    fun setConfig(config: LottieEmptyConfig) {
        timer?.cancel()
        countdown.isVisible = false
        title.setText(config.titleRes)
        button.isVisible = config.buttonTextRes != 0
        if (config.buttonTextRes != 0) button.setText(config.buttonTextRes)
        button.setOnClickListener {
            timer?.cancel()
            config.onButtonClick()
        }
    }

    /** Shows [config]; when it has a button, counts [timeMillis] down with [countdownRes] (seconds left) and then runs it. */
    fun setConfigWithTimer(config: LottieEmptyConfig, @StringRes countdownRes: Int, timeMillis: Long) {
        setConfig(config)
        if (config.buttonTextRes == 0) return
        countdown.isVisible = true
        timer = object : CountDownTimer(timeMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                countdown.text = context.getString(countdownRes, (millisUntilFinished + 999) / 1000)
            }

            override fun onFinish() {
                countdown.isVisible = false
                config.onButtonClick()
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }
}
