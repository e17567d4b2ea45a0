/*
 * Shows the call order's topics as tappable rows and returns the chosen one through the fragment
 * result API. The topic strings travel in the arguments, become CallThemeModel values in onAttach
 * and go into the view model through the component's factory. onViewCreated builds one row per
 * topic, then waits for the view model's first choice, sends its title under REQUEST_KEY and
 * RESULT_THEME, and dismisses.
 */
package org.melvorix.callback.impl.presentation.theme_selector

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.callback.impl.domain.model.CallThemeModel
import org.melvorix.callback.impl.di.CallbackComponent

/** Lists the call order's topics; the one tapped goes back to the caller under [REQUEST_KEY] and the dialog closes. */
class ThemeSelectorDialog : DialogFragment() {
    /**
     * Set in onAttach; it must be set before viewModel is first read.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * First read in onViewCreated, after onAttach has set the factory.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ThemeSelectorViewModel::class.java] }

    override fun onAttach(context: Context) {
        // Throws when the dialog has no arguments, as happens when it is not made by newInstance;
        // a missing list gives no topics.
        val themes = requireArguments().getStringArrayList(ARG_THEMES).orEmpty().map(::CallThemeModel)
        ThemeSelectorDialog_MembersInjector.injectViewModelFactory(this, CallbackComponent.of(context).themeSelectorViewModelFactory(themes))
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_theme_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.requireViewById<LinearLayout>(R.id.theme_selector_list)
        // Rows are built in code each time the view is created, in the order of the topics.
        viewModel.themes().forEach { theme ->
            list.addView(TextView(requireContext()).apply {
                text = theme.title
                setPadding(0, ROW_PADDING, 0, ROW_PADDING)
                // The tap goes through the view model, which accepts only offered topics.
                setOnClickListener { viewModel.onThemeClicked(theme) }
            })
        }
        lifecycleScope.launch {
            // first() ends after the first choice, so the result is sent once per view; a view
            // model that already holds a choice sends it at once.
            val theme = viewModel.chosen().filterNotNull().first()
            setFragmentResult(REQUEST_KEY, bundleOf(RESULT_THEME to theme.title))
            dismiss()
        }
    }

    companion object {
        const val REQUEST_KEY = "theme_selector"
        const val RESULT_THEME = "theme"
        private const val ARG_THEMES = "themes"
        /**
         * Applied through setPadding, so it is in raw pixels, not dp.
         */
        private const val ROW_PADDING = 24

        /** A dialog offering [themes]. */
        fun newInstance(themes: List<String>) = ThemeSelectorDialog().apply { arguments = bundleOf(ARG_THEMES to ArrayList(themes)) }
    }
}
