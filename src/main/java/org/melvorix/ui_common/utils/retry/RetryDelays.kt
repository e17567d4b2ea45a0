/*
 * Two retry waits as kotlin.time durations: three seconds and two minutes.
 */
package org.melvorix.ui_common.utils.retry

import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

val shortRetryDelay = 3.seconds
val longRetryDelay = 2.minutes
