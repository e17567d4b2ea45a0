/*
 * Gives the two shimmer item lambdas stable object properties so they can be passed as lazy-list
 * itemContent.
 */
package statistic.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ShimmerContentComposables {

    val shimmerLambda1: @Composable LazyItemScope.(Int) -> Unit = drawShimmerItem

    val shimmerLambda2: @Composable LazyItemScope.(Int) -> Unit = drawShimmerItems
}
