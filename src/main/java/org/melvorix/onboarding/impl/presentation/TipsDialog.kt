/*
 * Shows one onboarding section's tips and forwards its buttons to the view model, drawing each
 * state the view model emits. The section travels as its name in the arguments. onAttach injects
 * the factory for that section before the lazy view model is first read. A Closed state dismisses
 * the dialog. Back or a touch outside closes the tips through the view model.
 */
package org.melvorix.onboarding.impl.presentation

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melvorix.config.domain.model.settings.OnboardingSections
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.onboarding.impl.di.TipsDialogComponentFactory

/**
 * The onboarding tips of one section, a page a tip. Its view model comes from the tips dialog's
 * graph, which the app registers in its components holder.
 */
class TipsDialog : DialogFragment(R.layout.dialog_tips) {

    /** Set by [TipsDialog_MembersInjector] before the view model is first read. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This is lazy, so it is built on first use after onAttach has set the factory. Reading it
     * earlier fails on the uninitialized lateinit.
     */
    val viewModel: TipsDialogViewModel by lazy { ViewModelProvider(this, viewModelFactory)[TipsDialogViewModel::class.java] }

    /**
     * The section is read from the arguments on every access. A missing name throws at !!, and an
     * unknown name throws in valueOf.
     */
    val section: OnboardingSections get() = OnboardingSections.valueOf(requireArguments().getString(ARG_SECTION)!!)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. It needs the arguments already set, as newInstance
        // does.
        TipsDialogComponentFactory.of(context).inject(this, section)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val counter = view.requireViewById<TextView>(R.id.tips_counter)
        val title = view.requireViewById<TextView>(R.id.tips_title)
        val description = view.requireViewById<TextView>(R.id.tips_description)
        val next = view.requireViewById<Button>(R.id.tips_next)
        next.setOnClickListener { viewModel.onNextClicked() }
        view.requireViewById<Button>(R.id.tips_close).setOnClickListener { viewModel.onClosed() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least started and restarts on each return
            // to started. The StateFlow then gives the current page at once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    when (state) {
                        is TipsUiState.Tip -> {
                            counter.text = state.counter
                            title.text = state.title
                            description.text = state.description
                            // On the last tip the button reads as done. Its click still goes to
                            // onNextClicked, which closes the tips.
                            next.setText(if (state.last) R.string.tips_done else R.string.tips_next)
                        }
                        // dismissAllowingStateLoss does not throw if the fragment's state has
                        // already been saved.
                        TipsUiState.Closed -> dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    /** Back or a touch outside closes the tips as the close button does. */
    override fun onCancel(dialog: DialogInterface) {
        // onClosed returns at once when the tips are already Closed, so they are not marked shown
        // twice.
        viewModel.onClosed()
        super.onCancel(dialog)
    }

    companion object {
        const val TAG = "TipsDialog"
        private const val ARG_SECTION = "section"

        /**
         * The section's name goes into the arguments, and the section getter reads it back from
         * there.
         */
        fun newInstance(section: OnboardingSections) = TipsDialog().apply { arguments = bundleOf(ARG_SECTION to section.name) }
    }
}
