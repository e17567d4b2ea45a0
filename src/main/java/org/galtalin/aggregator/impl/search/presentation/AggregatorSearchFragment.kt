/*
 * Shows the casino game search screen: it reads a search screen type from its arguments, sends
 * each query typed into the navigation bar's search field to AggregatorSearchViewModel, and
 * renders the view states and one-off effects the view model sends back. View states swap the
 * items in an AggregatorSearchAdapter and switch between the category list and a Lottie empty
 * view. Effects show snackbars, flag a pending scroll to the top, or open a full category through
 * AggregatorCategoriesDelegate. While the view exists, the fragment sets the window to pan for the
 * keyboard and refocuses the search field when the window regains focus; both changes are undone
 * in onDestroyView.
 */
package org.galtalin.aggregator.impl.search.presentation

import aggregatorres.LayoutRes
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bundle.BundleBoolean
import bundle.BundleString
import categories.CategoryWithGamesModel
import javax.inject.Inject
import kotlin.Lazy
import navbar.NavigationBarButton
import navigation.navigateBack
import org.melvorix.ui_common.utils.hideKeyboard
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.utils.setupDefaultRecycler
import org.melvorix.ui_common.viewcomponents.recycler.decorators.SpacingItemDecoration
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.melvorix.uikit.components.accountselection.AccountSelection
import org.melvorix.uikit.components.lottie_empty.LottieEmptyConfig
import org.melvorix.uikit.components.toolbar.base.DSNavigationBarBasic
import org.melvorix.uikit.components.toolbar.base.DSSearchFieldState
import org.melvorix.uikit.components.toolbar.base.components.NavigationBarButtonType
import org.melvorix.uikit.utils.getAttrColor
import org.galtalin.aggregator.api.domain.model.GameCategory
import org.galtalin.aggregator.impl.core.presentation.AggregatorCategoriesDelegate
import org.galtalin.aggregator.impl.core.presentation.BaseAggregatorFragment
import org.galtalin.aggregator.impl.core.presentation.OpenGameDelegate
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import org.galtalin.aggregator.impl.core.presentation.getName
import org.galtalin.aggregator.impl.core.presentation.setGameResultListener
import org.galtalin.aggregator.impl.databinding.FragmentAggregatorSearchBinding
import searchadapter.AggregatorSearchAdapter
import snackbar.SnackbarModel
import snackbar.SnackbarType
import tb.CatalogIcons
import tb.DimenRes
import tb.StringRes
import uikitattr.AttrRes
import viewbinding.fragmentViewBinding

class AggregatorSearchFragment : BaseAggregatorFragment<AggregatorSearchViewModel>(LayoutRes.fragment_aggregator_search) {

    companion object {
        val TAG: String = AggregatorSearchFragment::class.java.simpleName

        /**
         * Stores the search screen type in the fragment's arguments; onQueryChanged then sends it
         * with every query.
         */
        fun newInstance(searchScreenTypeValue: String): AggregatorSearchFragment {
            return AggregatorSearchFragment().apply {
                bundleSearchScreenTypeValue = searchScreenTypeValue
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var aggregatorCategoriesDelegate: AggregatorCategoriesDelegate

    val viewBinding: FragmentAggregatorSearchBinding by fragmentViewBinding(FragmentAggregatorSearchBinding::bind)

    /**
     * The viewModels call reads viewModelFactory only on first access, so inject() must have
     * filled that field before getViewModel() is first called.
     */
    private val viewModelLazy: Lazy<AggregatorSearchViewModel> = viewModels { viewModelFactory }

    override fun getViewModel(): AggregatorSearchViewModel = viewModelLazy.value

    override val accountSelection: AccountSelection? = null

    /**
     * Set from isVirtual() in onInitView and only readable from outside; setupNavigationBar reads
     * it to choose between the game and casino search hints.
     */
    var bundleVirtual: Boolean by BundleBoolean("BUNDLE_VIRTUAL")
        private set
    var bundleSearchScreenTypeValue: String by BundleString("SEARCH_SCREEN_TYPE")

    /**
     * Holds the window's soft input mode as it was in onCreate, before onInitView switches it to
     * pan, so onDestroyView can restore it; it stays null if there was no activity then, and then
     * no restore happens.
     */
    private var savedSoftInputMode: Int? = null

    override fun inject() {
        aggregatorComponent()
            .inject(this)
    }

    override fun getNavigationBar(): DSNavigationBarBasic {
        return viewBinding.navigationBarAggregator
    }

    /**
     * Configures the single highlighted search button, back navigation, button tint, hint and
     * query listener; the search field is opened with the keyboard already shown.
     */
    override fun setupNavigationBar() {
        with(getNavigationBar()) {
            setTitle(getString(StringRes.search))
            setNavigationBarButtons(
                listOf(
                    NavigationBarButton(
                        id = "ic_search_new",
                        type = NavigationBarButtonType.ACTIVE,
                        icon = CatalogIcons.ic_search_new,
                        onClick = ::onSearchIconClick,
                        selected = true
                    )
                )

            )
            setNavigationOnClickListener(true) { onNavigationClick() }
            setNavigationBarButtonsColorStateList(
                ColorStateList.valueOf(
                    requireContext().getAttrColor(AttrRes.uikitSecondary)
                )
            )

            setSearchHint(
                if (bundleVirtual) {
                    getString(StringRes.input_search_game)
                } else {
                    getString(StringRes.input_search_game_casino)
                }
            )
            setSearchFieldState(
                DSSearchFieldState.SHOW_WITH_KEYBOARD
            )
            setOnQueryChangeListener(::onQueryChanged)
        }
    }

    /**
     * The lint warning is suppressed because the recycler's touch listener never calls
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onInitView(savedInstanceState: Bundle?) {

        super.onInitView(savedInstanceState)

        bundleVirtual = isVirtual()
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        viewBinding.recyclerViewCategories.addItemDecoration(
            SpacingItemDecoration(
                leftDecoration = resources.getDimensionPixelSize(DimenRes.space_8),
                rightDecoration = resources.getDimensionPixelSize(DimenRes.space_8),
                orientation = 1
            )
        )

        // The adapter's game and favorite callbacks go straight to the view model; the second
        // callback goes to ignoreSearchPartUpdate.
        adapter = AggregatorSearchAdapter(
            getViewModel()::onGameClick,
            ::ignoreSearchPartUpdate,
            getViewModel()::onFavoriteClick
        )

        with(viewBinding.recyclerViewCategories) {
            // Item animations are turned off, so the frequent setItems and replaceItems calls swap
            // rows without animating them.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@AggregatorSearchFragment.adapter
            setupDefaultRecycler()
            onRecyclerTouch()
        }

        // Registered on the activity's decor view, not the fragment's own view, so
        // removeWindowFocusListener must run in onDestroyView to detach it.
        setWindowFocusListener()

        getViewModel().viewStateFlow().observeWithLifecycle(this) { handleViewState(it) }
        getViewModel().effectFlow().observeWithLifecycle(this) { handleEffect(it) }
        // Unlike the two flows above, this one is observed with Lifecycle.State.CREATED as the
        // lifecycle state; each game event maps to back navigation, a retry, an authorized action,
        // closing or opening a game.
        getViewModel().openGameEvents().observeWithLifecycle(this, Lifecycle.State.CREATED) {
            when (it) {
                is OpenGameDelegate.Event.Back -> onBack()
                is OpenGameDelegate.Event.Retry -> getViewModel().onRetry()
                is OpenGameDelegate.Event.Authorize -> runAuthorized(it.action)
                is OpenGameDelegate.Event.Close -> closeGame()
                is OpenGameDelegate.Event.Open -> openGame(it.game)
            }
        }

    }

    /**
     * Stays null until onInitView runs, so the adapter?. calls in handleViewState do nothing
     * before that.
     */
    private var adapter: AggregatorSearchAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val defaultSoftInputMode =
            activity?.window?.attributes?.softInputMode

        savedSoftInputMode = defaultSoftInputMode
        // A game result delivered to this fragment is handled like a click on that game.
        setGameResultListener { getViewModel().onGameClick(it) }
    }

    override fun onDestroyView() {
        savedSoftInputMode?.let {
            setSoftInputMode(it)
        }

        removeWindowFocusListener()
        super.onDestroyView()
    }

    /**
     * Kept as a single instance so the object removed in removeWindowFocusListener is the same one
     * that was added.
     */
    private val windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        onWindowFocusChanged(hasFocus)
    }

    private fun onWindowFocusChanged(hasFocus: Boolean) {
        // The activity's window can regain focus after this fragment's view is gone, so the view
        // check keeps the binding from being touched then.
        if (hasFocus && view != null) {
            getNavigationBar().requestSearchFocus()
        }
    }

    private fun setWindowFocusListener() {
        with(findViewTreeObserver()) {
            this?.addOnWindowFocusChangeListener(windowFocusListener)
        }
    }

    private fun removeWindowFocusListener() {
        with(findViewTreeObserver()) {
            this?.removeOnWindowFocusChangeListener(windowFocusListener)
        }
    }

    private fun findViewTreeObserver() = activity?.window?.decorView?.viewTreeObserver

    fun setSoftInputMode(softInputMode: Int) {
        activity?.window?.setSoftInputMode(softInputMode)
    }

    /**
     * Hides the keyboard on any touch in the list; returning false leaves the event unconsumed, so
     * scrolling and item clicks still work.
     */
    private fun RecyclerView.onRecyclerTouch() {
        setOnTouchListener { _, _ ->
            hideKeyboard()
            false
        }
    }

    private fun onSearchIconClick() {
        // Sends the navigation bar's runtime class name and the screen source along with the
        // click.
        getViewModel().onSearchClick(getNavigationBar()::class.java.simpleName, getScreenSource())
    }

    private fun onNavigationClick() {
        navigateBack()
    }

    private fun onQueryChanged(searchQuery: String) {
        getViewModel().onSearch(searchQuery, bundleSearchScreenTypeValue)
    }

    fun handleViewState(state: AggregatorSearchViewModel.State) {
        // The binding is read once, and each callback passed to the adapter uses that same
        // instance.
        val binding = viewBinding
        when (state) {
            is AggregatorSearchViewModel.State.Initial -> {
                adapter?.setItems(state.items) { showCategories(binding) }
            }

            is AggregatorSearchViewModel.State.SearchResult -> {
                adapter?.setItems(state.items) { showCategoriesAfterLoading(binding) }
            }

            is AggregatorSearchViewModel.State.Error -> {
                // For an error, the adapter is given no items and the list becomes invisible,
                // while the Lottie view takes its place.
                adapter?.setItems(null) { hideCategories(binding) }
                showLottieEmpty(state.lottieConfig)
            }

            is AggregatorSearchViewModel.State.Recommendations -> {
                adapter?.setItems(state.items) { showEmptyViewOnSearch(binding) }
            }

            is AggregatorSearchViewModel.State.Loading -> {
                // Loading shows the list right away and uses replaceItems, which gets no callback,
                // so a pending scroll to the top is not applied in this state.
                binding.lottieEmptyView.isInvisible = true
                binding.recyclerViewCategories.isVisible = true
                adapter?.replaceItems(state.items)
            }
        }
    }

    fun showCategoryWithGames(
        categoryWithGamesModel: CategoryWithGamesModel,
        configuredPartType: Long,
        successSearch: Boolean = false,
        searchQuery: String = ""
    ) {
        // Does nothing if the fragment has no context.
        context?.let {
            with(aggregatorCategoriesDelegate) {
                showAllGames(
                    configuredPartType,
                    categoryWithGamesModel.partitionId,
                    categoryWithGamesModel.categoryId,
                    if (successSearch) {
                        // A successful search shows a generic available-games title; otherwise the
                        // category's own name is resolved from the context.
                        getString(StringRes.available_games_title)
                    } else {
                        categoryWithGamesModel.getName(it)
                    },
                    getString(StringRes.casino_category_folder_and_section_description),
                    successSearch,
                    listOf(
                        when (categoryWithGamesModel.categoryId) {
                            GameCategory.Default.LIVE_AGGREGATOR.categoryId -> 17L
                            GameCategory.Default.UNKNOWN.categoryId -> Long.MAX_VALUE
                            else -> categoryWithGamesModel.categoryId
                        }
                    ),
                    searchQuery
                )
            }
        }
    }

    /**
     * Consumes the flag set by the ScrollToTop effect, so the list jumps to the top once, on the
     * next SearchResult or Recommendations update.
     */
    private fun scrollToTopIfPending(list: RecyclerView) {
        if (needsScrollToTop) {
            list.scrollToPosition(0)
            needsScrollToTop = false
        }
    }

    fun handleEffect(effect: AggregatorSearchViewModel.Effect) {
        when (effect) {
            AggregatorSearchViewModel.Effect.ScrollToTop -> {
                // Only sets a flag, because the scroll has to wait until the adapter has applied
                // the next items.
                needsScrollToTop = true
            }

            AggregatorSearchViewModel.Effect.BalanceListError -> {
                getSnackbarManager().showSnackbar(
                    SnackbarModel(SnackbarType.Error, getString(StringRes.get_balance_list_error)),
                    this
                )
            }

            AggregatorSearchViewModel.Effect.AccessDeniedWithBonusCurrency -> {
                getSnackbarManager().showSnackbar(
                    SnackbarModel(SnackbarType.Error, getString(StringRes.access_denied_with_bonus_currency_message)),
                    this
                )
            }

            is AggregatorSearchViewModel.Effect.ShowCategory -> {
                val categoryWithGamesModel = effect.categoryWithGamesModel
                showCategoryWithGames(
                    categoryWithGamesModel,
                    if (categoryWithGamesModel.categoryId == GameCategory.Default.RECOMMENDED.categoryId) {
                        categoryWithGamesModel.categoryId
                    } else {
                        categoryWithGamesModel.partType
                    }
                )
            }

            is AggregatorSearchViewModel.Effect.ShowSearchResults -> {
                // Search results open with part type 2L, the success title and the query that
                // produced them.
                showCategoryWithGames(effect.categoryWithGamesModel, 2L, true, effect.searchQuery)
            }
        }
    }

    private fun showLottieEmpty(lottieConfig: LottieEmptyConfig) {
        with(viewBinding.lottieEmptyView) {
            // Shows the empty view with a 10000 ms timer and the update_again_after text.
            setConfigWithTimer(lottieConfig, StringRes.update_again_after, 10000L)
            isVisible = true
        }
    }

    private fun showCategoriesAfterLoading(viewBinding: FragmentAggregatorSearchBinding) {
        // Each adapter callback returns early if the view has already been destroyed, because the
        // callback can outlive the view it changes.
        if (view == null) return
        viewBinding.lottieEmptyView.isInvisible = true
        viewBinding.recyclerViewCategories.isVisible = true
        scrollToTopIfPending(viewBinding.recyclerViewCategories)
    }

    /**
     * Unlike the two scroll-aware variants, Initial items never consume a pending scroll to the
     * top.
     */
    private fun showCategories(viewBinding: FragmentAggregatorSearchBinding) {
        if (view == null) return
        viewBinding.recyclerViewCategories.isVisible = true
        viewBinding.lottieEmptyView.isInvisible = true
    }

    /**
     * Set by handleEffect and cleared only in scrollToTopIfPending.
     */
    private var needsScrollToTop = false

    private fun showEmptyViewOnSearch(viewBinding: FragmentAggregatorSearchBinding) {
        if (view == null) return
        viewBinding.lottieEmptyView.isInvisible = true
        viewBinding.recyclerViewCategories.isVisible = true
        scrollToTopIfPending(viewBinding.recyclerViewCategories)
    }

    private fun hideCategories(viewBinding: FragmentAggregatorSearchBinding) {
        if (view == null) return
        // Only the list is hidden here; showLottieEmpty, called right after, makes the empty view
        // visible.
        viewBinding.recyclerViewCategories.isInvisible = true
    }

    private fun ignoreSearchPartUpdate(i: Long, s: String) {
    }
}
