/*
 * Draws the personal data screen from the view model's state. Content lists each row as title and
 * value and shows the refusal text, the check and region buttons and, when editable, the edit
 * button; Error shows its message and a retry bound to the state's config. A region picked in the
 * location sheet comes back through the location choice router under the view model's request key
 * and fills the region label. When Content reports the check as sent, a dialog is shown and the
 * view model is told at once.
 */
package org.melvorix.personal.impl.presentation.personal

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dialogs.ActionDialogManager
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.personal.impl.di.PersonalDataComponent
import org.melvorix.personal.impl.presentation.locationchoice.LocationChoiceBottomSheetDialog
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.melvorix.uikit.components.dialog.DialogFields
import router.AppScreen

/** The personal data screen: the profile's rows, the identity check's button, and a retry when loading failed. */
class PersonalDataFragment : Fragment(R.layout.fragment_personal_data) {
    lateinit var actionDialogManager: ActionDialogManager
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Uses the factory injected in onAttach, so the first access must come after attach.
     */
    val viewModel: PersonalDataViewModel by viewModels { viewModelFactory }

    /**
     * Injection runs before super.onAttach, so both lateinit fields are set before the view is
     * created.
     */
    override fun onAttach(context: Context) {
        PersonalDataComponent.of(context).inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rows = view.requireViewById<LinearLayout>(R.id.personal_data_rows)
        val message = view.requireViewById<TextView>(R.id.personal_data_message)
        val sendToCheck = view.requireViewById<Button>(R.id.personal_data_send_to_check)
        val retry = view.requireViewById<Button>(R.id.personal_data_retry)
        val chooseRegion = view.requireViewById<Button>(R.id.personal_data_choose_region)
        val region = view.requireViewById<TextView>(R.id.personal_data_region)
        val edit = view.requireViewById<Button>(R.id.personal_data_edit)
        edit.setOnClickListener { viewModel.onEditClicked() }
        // Called each time the view is created, including a return from the back stack.
        viewModel.onShown()
        sendToCheck.setOnClickListener { viewModel.onSendToCheckClicked() }
        chooseRegion.setOnClickListener {
            // When the view model gives no parameters, the button does nothing.
            viewModel.regionChoiceParams()?.let { LocationChoiceBottomSheetDialog.newInstance(it).show(childFragmentManager, LocationChoiceBottomSheetDialog.TAG) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects for the whole view lifetime rather than only while started, and each result
            // rewrites the region label.
            PersonalDataComponent.of(view.context).locationChoiceRouter.results(PersonalDataViewModel.REGION_REQUEST_KEY)
                .collect { region.text = getString(R.string.personal_data_region, it.title) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getState().collect { state ->
                    rows.removeAllViews()
                    // The message shows for errors and for a Content whose refusal text is not
                    // empty.
                    val refused = state is PersonalDataState.Content && state.checkRefusal.isNotEmpty()
                    message.visibility = if (state is PersonalDataState.Error || refused) View.VISIBLE else View.GONE
                    retry.visibility = if (state is PersonalDataState.Error) View.VISIBLE else View.GONE
                    sendToCheck.visibility = if (state is PersonalDataState.Content) View.VISIBLE else View.GONE
                    // Region choice is offered exactly when the check button is, which is only
                    // with Content.
                    chooseRegion.visibility = sendToCheck.visibility
                    edit.visibility = if (state is PersonalDataState.Content && state.editable) View.VISIBLE else View.GONE
                    when (state) {
                        is PersonalDataState.Content -> {
                            message.text = state.checkRefusal
                            state.rows.forEach { row -> rows.addView(TextView(view.context).apply { text = getString(R.string.personal_data_row, row.title, row.value) }) }
                            if (state.checkSent) {
                                actionDialogManager.show(DialogFields(title = getString(R.string.personal_data_check_sent)), childFragmentManager)
                                // Tells the view model the dialog is up, right after it is shown.
                                viewModel.onCheckSentShown()
                            }
                        }
                        is PersonalDataState.Error -> {
                            message.text = state.message
                            // Rebound on each Error, so the retry runs the latest error's action.
                            retry.setOnClickListener { state.config.onButtonClick() }
                        }
                        PersonalDataState.Loading -> Unit
                    }
                }
            }
        }
    }

    /** The personal data screen, for a signed-in user. */
    class Screen : AppScreen() {
        override fun createFragment(factory: FragmentFactory) = PersonalDataFragment()

        override fun needAuth(): Boolean = true
    }
}
