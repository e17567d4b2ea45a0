/*
 * Holds one composable lambda in an object, so every use gets the same instance; the lambda draws
 * ScoreTableComponent between optional trace start and end events.
 */
package org.melvorix.statistic.main.common.presentation.score_table

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object ScoreTableSingletons {
    // Content of PeriodScoresComponent: draws ScoreTableComponent with its default arguments
    @Suppress("ktlint:standard:property-naming", "PropertyName", "ComposableCallInLambda")
    val `lambda$1260858458` = @androidx.compose.runtime.Composable { periodScoresComponent: ColumnScope, composer: Composer, changed: Int ->
        if (changed and 0x11 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1260858458,
                    changed,
                    -1,
                    "org.melvorix.statistic.main.common.presentation.score_table.ComposableSingletons\$ScoreTableComponentKt.lambda$1260858458.<anonymous> (ScoreTableComponent.kt:147)",
                )
            }
            ScoreTableComponent()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
