/*
 * Shows the language list and runs the restart prompt. While the view is at least STARTED, three
 * collectors run. One rebuilds the rows from ChooseLanguageViewModel's list. One turns its confirm
 * state into an AlertDialog whose buttons pass the picked language's code to
 * ReloadLanguageViewModel. One leaves the screen once that model reports a later reload. The
 * screen name comes from the arguments set by newInstance and is handed to the reload model.
 */
package org.melvorix.chooselang.presentation

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.navbar.RouterHolder
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.chooselang.presentation.viewmodel.ChooseLanguageViewModel
import org.melvorix.chooselang.presentation.viewmodel.ChooseLanguageViewModel.DialogState
import org.melvorix.chooselang.presentation.viewmodel.ReloadLanguageViewModel
import org.melvorix.client1.di.app.AppComponentImpl
import org.welvavan.app.ApplicationLoader
import zt.LanguageState

/**
 * The language list: a search over the languages, the current one marked; a tap keeps the choice
 * (and tells the back end for a signed-in user), then asks whether to restart in it now or later.
 */
class ChooseLanguageFragment : Fragment(R.layout.fragment_choose_language) {

    /**
     * This getter reads the arguments on every access, and a missing name becomes an empty string.
     * requireArguments throws if the fragment was built without arguments, as it is when not made
     * through newInstance.
     */
    private val screenName get() = requireArguments().getString(ARG_SCREEN_NAME).orEmpty()
    private val appComponent get() = (requireActivity().application as ApplicationLoader).applicationComponent as AppComponentImpl

    /**
     * Both models are scoped to the fragment, so each initializer runs once per fragment store and
     * the model survives configuration changes.
     */
    val viewModel: ChooseLanguageViewModel by viewModels { viewModelFactory { initializer { appComponent.userComponent.chooseLanguageViewModel() } } }
    /**
     * The screen name is read only when this model is first created, so later argument reads do
     * not reach it.
     */
    val reloadViewModel: ReloadLanguageViewModel by viewModels { viewModelFactory { initializer { appComponent.languageGraph.reloadLanguageViewModel(screenName) } } }

    /** The dialog shown over the screen, dismissed with the screen's view. */
    private var dialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<EditText>(R.id.choose_language_search).doAfterTextChanged { viewModel.onQueryChanged(it?.toString().orEmpty()) }
        val list = view.requireViewById<LinearLayout>(R.id.choose_language_list)
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view falls below STARTED and launched again on
            // return, so each flow is collected afresh after a restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Every emission clears and rebuilds all rows, and each row's click captures
                    // its own language item.
                    viewModel.languagesListFlow.collect { languages ->
                        list.removeAllViews()
                        languages.forEach { language ->
                            list.addView(TextView(view.context).apply {
                                // The selected row uses a different format string. Both formats
                                // are filled with the language's name and then its title.
                                text = getString(if (language.isSelected) R.string.choose_language_row_selected else R.string.choose_language_row, language.name, language.title)
                                // setPadding takes raw pixels, so PADDING is 24 px above and
                                // below, not dp.
                                setPadding(0, PADDING, 0, PADDING)
                                setOnClickListener { viewModel.onLanguageSelected(language) }
                            })
                        }
                    }
                }
                // Only the confirm state opens a dialog. Any other state is ignored here.
                launch { viewModel.getDialogStateFlow().collect { if (it is DialogState.ShowConfirmChooseLanguageDialog) askReload(it) } }
                // Only ReloadLater leaves the screen. Other reload states cause nothing in this
                // fragment.
                launch { reloadViewModel.getStateFlow().collect { if (it == LanguageState.ReloadLater) leave() } }
            }
        }
    }

    override fun onDestroyView() {
        // The dialog is dismissed with the view so its window does not outlive it, and the
        // reference is cleared so a second teardown does nothing.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun askReload(state: DialogState.ShowConfirmChooseLanguageDialog) {
        // The state is cleared before the lookup, so it counts as handled even when no dialog
        // appears.
        viewModel.resetDialogState()
        // The code comes from the list as it stands now. If no row has the state's id, for example
        // id 3 while the list lacks it, the method returns without a dialog.
        val code = viewModel.languagesListFlow.value.firstOrNull { it.id == state.id }?.code ?: return
        dialog = AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.choose_language_reload, state.name))
            .setPositiveButton(R.string.choose_language_reload_now) { _, _ -> reloadViewModel.onReloadNow(code) }
            .setNegativeButton(R.string.choose_language_reload_later) { _, _ -> reloadViewModel.onReloadLater(code) }
            .show()
    }

    private fun leave() {
        // The reload state is reset before leaving, so ReloadLater does not trigger another exit
        // when collected again.
        reloadViewModel.resetState()
        (requireActivity().application as RouterHolder).getRouter().exit()
    }

    companion object {
        private const val ARG_SCREEN_NAME = "screen_name"
        private const val PADDING = 24

        /**
         * This is the path that sets ARG_SCREEN_NAME, which screenName relies on.
         */
        fun newInstance(screenName: String) = ChooseLanguageFragment().apply { arguments = bundleOf(ARG_SCREEN_NAME to screenName) }
    }
}
