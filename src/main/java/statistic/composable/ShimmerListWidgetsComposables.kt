/*
 * Gives drawShimmerListWidget a stable object property for use as lazy-list itemContent.
 */
package statistic.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ShimmerListWidgetsComposables {

    val shimmerListLambda: @Composable LazyItemScope.(Int) -> Unit = drawShimmerListWidget
}
