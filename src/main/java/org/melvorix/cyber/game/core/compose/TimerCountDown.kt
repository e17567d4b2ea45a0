package org.melvorix.cyber.game.core.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.delay

private const val TICK_MILLIS = 1000L

/** Counts [millis] down while in the composition, telling [onTick] the milliseconds left each second (last at 0). */
@Composable
fun TimerCountDown(millis: Long, onTick: (Long) -> Unit) {
    val tick by rememberUpdatedState(onTick)
    LaunchedEffect(millis) {
        var left = millis
        while (left > 0L) {
            val step = minOf(TICK_MILLIS, left)
            delay(step)
            left -= step
            tick(left)
        }
    }
}
