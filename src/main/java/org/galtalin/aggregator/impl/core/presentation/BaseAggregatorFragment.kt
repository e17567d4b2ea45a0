package org.galtalin.aggregator.impl.core.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.navbar.RouterHolder
import navigation.navigateBack
import org.galtalin.aggregator.api.model.Game
import org.melvorix.uikit.components.accountselection.AccountSelection
import org.melvorix.uikit.components.toolbar.base.DSNavigationBarBasic
import snackbar.SnackbarManager

/**
 * A casino screen: injected from the casino's graph when attached, its navigation bar set up and
 * [onInitView] run once its view exists. Games are opened by the casino's host screen.
 */
abstract class BaseAggregatorFragment<VM : ViewModel>(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    abstract fun inject()

    abstract fun getViewModel(): VM

    /** The account chip of the screen, if it shows one. */
    abstract val accountSelection: AccountSelection?

    abstract fun getNavigationBar(): DSNavigationBarBasic

    abstract fun setupNavigationBar()

    override fun onAttach(context: Context) {
        inject()
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitView(savedInstanceState)
    }

    /** Sets the screen's views up; the navigation bar first. */
    open fun onInitView(savedInstanceState: Bundle?) {
        setupNavigationBar()
    }

    /** Whether the screen belongs to the virtual sports rather than the casino. */
    fun isVirtual(): Boolean = (parentFragment as? AggregatorHostFragment)?.isVirtual() ?: false

    /** The screen's name in analytics. */
    fun getScreenSource(): String = javaClass.simpleName

    fun getSnackbarManager(): SnackbarManager = aggregatorComponent().snackbarManager

    fun onBack() = navigateBack()

    /** Runs [action] for a logged-in user; a guest is sent to the login screen instead. */
    fun runAuthorized(action: () -> Unit) {
        (requireContext().applicationContext as RouterHolder).getRouter().runAuthorized(action)
    }

    /** Asks the casino's host to open [game]. */
    fun openGame(game: Game) {
        aggregatorComponent().aggregatorNavigator.openGame(game)
    }

    /** Closes the game's screen that the casino's host shows. */
    fun closeGame() {
        aggregatorComponent().aggregatorNavigator.closeGame()
    }
}
