/*
 * A dialog that shows what an update brings. showAfterUpdate adds it under TAG when the graph
 * reports an unseen update and no copy is present. onAttach hands the dialog to the graph's
 * what's-new component. The view model's state then fills the title and bulleted notes, or shows
 * an error snackbar and dismisses. Every dismissal calls onClosed, which marks the build seen only
 * when the notes loaded.
 */
package org.melvorix.app_update.impl.presentation.whats_new

import android.content.DialogInterface
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.example.client.R
import org.melvorix.app_update.impl.di.AppUpdateGraph
import org.melvorix.client1.di.app.AppComponentImpl
import org.welvavan.app.ApplicationLoader
import snackbar.SnackbarManager
import snackbar.SnackbarModel
import snackbar.SnackbarType

/**
 * Shows what the installed build brings after an update; closing it marks the notes seen. Its
 * members come from the app-update graph's what's-new component.
 */
class AppUpdateWhatsNewDialog : DialogFragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var snackbarManager: SnackbarManager

    /**
     * Created on first access in onViewCreated, which comes after onAttach has handed the dialog
     * to the component; viewModelFactory is read only then.
     */
    private val viewModel: AppUpdateWhatsNewViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Happens before super.onAttach, and the lateinit fields are read only after this.
        graph(context).whatsNewFactory().showWhatsNew(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The layout is built in code: a vertical column of title, notes and a close button, with
        // ids so onViewCreated can find the two texts.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { id = R.id.whats_new_title })
            addView(TextView(context).apply { id = R.id.whats_new_notes })
            addView(Button(context).apply {
                id = R.id.whats_new_close
                setText(R.string.whats_new_close)
                // Closing goes through dismiss, so onDismiss and its onClosed call run.
                setOnClickListener { dismiss() }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collected in the view's lifecycle scope, so updates stop once the view is destroyed.
        viewModel.state.onEach { state ->
            when (state) {
                // While loading, both texts stay empty.
                AppUpdateWhatsNewViewModel.State.Loading -> Unit
                is AppUpdateWhatsNewViewModel.State.Notes -> {
                    view.requireViewById<TextView>(R.id.whats_new_title).text = state.title
                    // Each note gets a bullet and its own line; an empty list leaves the text
                    // blank.
                    view.requireViewById<TextView>(R.id.whats_new_notes).text = state.notes.joinToString("\n") { "• $it" }
                }
                is AppUpdateWhatsNewViewModel.State.Error -> {
                    snackbarManager.showSnackbar(SnackbarModel(SnackbarType.Error, state.message), requireActivity())
                    // After an error the dialog closes; the state is still Error, so onClosed
                    // leaves the build unseen for a later start.
                    dismiss()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, whether by button, by back or after an error; the view model
        // decides whether to mark the build seen.
        viewModel.onClosed()
        super.onDismiss(dialog)
    }

    companion object {
        const val TAG = "AppUpdateWhatsNewDialog"

        private fun graph(context: Context): AppUpdateGraph =
            ((context.applicationContext as ApplicationLoader).applicationComponent as AppComponentImpl).appUpdateGraph

        /** Shows the notes when the installed build is an update whose notes the user hasn't seen. */
        fun showAfterUpdate(context: Context, fragmentManager: FragmentManager) {
            // The tag check keeps a second copy from being added while one is shown. On a first
            // install hasUnseenUpdate answers false, so nothing shows.
            if (graph(context).hasUnseenUpdate() && fragmentManager.findFragmentByTag(TAG) == null) {
                AppUpdateWhatsNewDialog().show(fragmentManager, TAG)
            }
        }
    }
}
