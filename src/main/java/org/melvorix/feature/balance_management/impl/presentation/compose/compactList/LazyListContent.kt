/*
 * Draws the body item of the compact list as one Column: an optional loader, an error view while
 * the refreshing flag is set, the scroll content with its refresh callback, and the details list.
 * Visibility is driven by the shared MutableState flags. While the loader flag is set, the whole
 * column drops to zero alpha and uses a different corner shape; the refresh flag also hides the
 * scroll content. Refresh requests go through handleRefresh, which clears flags and animates the
 * pull indicator away on the given scope.
 */
package org.melvorix.feature.balance_management.impl.presentation.compose.compactList

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import dimens.Dimens
import dimens.spacing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.BalanceManagementListItemUiModel
import org.melvorix.feature.balance_management.impl.presentation.BalanceManagementViewModel
import org.melvorix.uikit.components.lottie_empty.DsLottieEmptyContainer
import resources.UiCoreRString
import states.BalanceManagementScrollContentState
import theme.AppTheme

/**
 * Holds state holders shared with the header item; the MutableState fields are written by
 * handleRefresh and read during composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class LazyListContent(
    private val isLoaderVisible: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>,
    private val scrollState: State<BalanceManagementScrollContentState>,
    private val viewModel: BalanceManagementViewModel,
    private val scope: CoroutineScope,
    private val pullToRefreshState: PullToRefreshState,
    private val isPullRefreshActive: MutableState<Boolean>,
    private val itemsState: State<List<BalanceManagementListItemUiModel>>
) {

    @Composable
    fun LazyItemScope.ListContent() {
        // With the loader hidden, the background rounds only the top two corners using
        // listTopCornerRadius. With it shown, all four corners use listCornerRadius and the column
        // alpha drops to zero.
        Column(
            modifier = Modifier
                .background(
                    color = AppTheme.colors.background,
                    shape = if (!isLoaderVisible.value) {
                        RoundedCornerShape(
                            topStart = Dimens.listTopCornerRadius,
                            topEnd = Dimens.listTopCornerRadius,
                        )
                    } else {
                        RoundedCornerShape(Dimens.listCornerRadius)
                    },
                )
                .fillMaxSize()
                .alpha(if (!isLoaderVisible.value) 1.0F else 0.0F),
        ) {
            if (isLoaderVisible.value) {
                LoadingComponent()
            }

            if (isRefreshing.value) {
                // AndroidView calls factory only when the view is first created, so scrollState is
                // read once at that point, and later changes do not rebuild the view while it
                // stays in composition. Its height is capped by errorMaxHeight and its width by
                // the screen width in dp.
                AndroidView(
                    factory = { context -> createErrorView(viewModel, scrollState.value, context) },
                    modifier = Modifier
                        .heightIn(max = Dimens.errorMaxHeight)
                        .widthIn(max = LocalConfiguration.current.screenWidthDp.dp)
                        .padding(bottom = Dimens.errorBottomPadding),
                )
            }

            val verticalPadding = Dimens.contentVerticalPadding
            // Scroll content stays in the layout but is hidden while the loader or the error view is shown
            val onRefresh = remember {
                { refreshing: Boolean ->
                    handleRefresh(
                        scope,
                        isLoaderVisible,
                        isRefreshing,
                        pullToRefreshState,
                        isPullRefreshActive,
                        refreshing,
                    )
                }
            }
            // onRefresh is remembered with no keys, so the same lambda and the holders it captured
            // survive recompositions. The scroll content stays at zero alpha unless both the
            // loader and refresh flags are false.
            ScrollContentComponent(
                Modifier
                    .padding(horizontal = spacing().contentHorizontal, vertical = verticalPadding)
                    .alpha(if (!isLoaderVisible.value && !isRefreshing.value) 1.0F else 0.0F),
                scrollState.value,
                viewModel::onContentItemClick,
                onRefresh,
                viewModel::onContentItemActionClick,
            )

            // Details are read from itemsState on every recomposition, outside the loader and
            // refresh checks, so they are hidden only through the column's alpha.
            DetailsComponent(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacing().contentHorizontal),
                itemsState.value,
                viewModel::onDetailsItemClick,
            )
        }
    }

    /**
     * Expects scrollState to be Error; any other type makes the cast throw. copy returns a new
     * config that keeps the error's other fields but swaps in the try-again title and routes timer
     * completion to onErrorTimerFinished, so the error's own config is not modified.
     */
    private fun createErrorView(
        viewModel: BalanceManagementViewModel,
        scrollState: BalanceManagementScrollContentState,
        context: Context,
    ): DsLottieEmptyContainer {
        return DsLottieEmptyContainer(context).apply {
            val error = scrollState as BalanceManagementScrollContentState.Error
            val config = error.config.copy(
                timerTitleRes = UiCoreRString.try_again_text,
                onTimerFinished = viewModel::onErrorTimerFinished,
            )
            // Passes the copied config, the update-again text resource and the fixed 10000L value
            // to the container, after which the view is forced visible.
            setTimerConfig(
                config,
                UiCoreRString.update_again_after,
                10000L
            )
            visibility = View.VISIBLE
        }
    }

    /**
     * Within this method, isLoader and isPullActive are set straight away, with isPullActive
     * taking the refreshing argument. isRefreshing is set to false only inside the launched
     * coroutine.
     */
    private fun handleRefresh(
        scope: CoroutineScope,
        isLoader: MutableState<Boolean>,
        isPullActive: MutableState<Boolean>,
        pullState: PullToRefreshState,
        isRefreshing: MutableState<Boolean>,
        refreshing: Boolean
    ) {
        // The reset of isRefreshing waits for animateToHidden to return, so the indicator has
        // finished hiding before that flag drops. If the scope is cancelled during the animation,
        // the flag is not reset.
        scope.launch {
            pullState.animateToHidden()
            isRefreshing.value = false
        }
        // These writes happen outside the coroutine, so they do not wait for the hide animation
        // above.
        isLoader.value = false
        isPullActive.value = refreshing
    }
}
