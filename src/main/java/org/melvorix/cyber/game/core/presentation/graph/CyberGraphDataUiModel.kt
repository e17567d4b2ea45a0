/*
 * One graph sample pairing an integer value with its time in seconds.
 */
package org.melvorix.cyber.game.core.presentation.graph

import time.TimeModel

data class CyberGraphDataUiModel(
    val value: Int,
    val timeInSeconds: TimeModel.Interval.Seconds
)
