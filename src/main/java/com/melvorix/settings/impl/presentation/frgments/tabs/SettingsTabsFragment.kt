/*
 * Hosts the settings tabs in a Compose view and turns the view model's one-time events into
 * dialogs, navigation, the share chooser and toasts. onAttach injects viewModelProvider before the
 * viewModels delegate is first read, because the delegate's factory calls
 * viewModelProvider.create(). The Compose content renders the state flow and sends each tap to
 * viewModel.onAction. Dialog choices go back through onThemeChosen, onSocialNetworkChosen and
 * onSecretQuestionChosen. The latest AlertDialog is kept in one field so onDestroyView can dismiss
 * it.
 */
package com.melvorix.settings.impl.presentation.frgments.tabs

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.navbar.RouterHolder
import app.settings.SettingsScreenFactory
import app.settings.SettingsTabsViewModelProvider
import com.melvorix.settings.impl.presentation.compose.tabs.SettingsScreen
import components.ComponentsHolder
import kotlinx.coroutines.launch
import model.SecretQuestion
import org.example.client.R
import org.galtalin.logout.impl.presentation.LogoutDialog
import org.melvorix.camera.api.presentation.models.QualityType
import org.melvorix.camera.impl.presentation.CameraFragment

/**
 * The settings as tabs (account, notifications); the theme row's choice shows as a list dialog, the verification row's camera as
 * the activity's dialog (it answers there), the secret question and the social networks as dialogs, the app's link in the
 * share chooser and the outcome of an action as a toast. Its view model comes from the settings component
 * that the app's settings component factory builds with the app's router and this screen's name.
 */
class SettingsTabsFragment : Fragment() {

    /**
     * Set only by injectTabs in onAttach; reading viewModel before that throws, since the field is
     * lateinit.
     */
    lateinit var viewModelProvider: SettingsTabsViewModelProvider

    /**
     * Read in onAttach, so the arguments must already be set, as newInstance does; without the key
     * the name is empty, not null.
     */
    private val screenName get() = requireArguments().getString(ARG_SCREEN_NAME).orEmpty()

    /** The screen's view model. */
    val viewModel: SettingsTabsViewModel by viewModels { viewModelFactory { initializer { viewModelProvider.create() } } }

    /** The dialog shown over the screen, dismissed with the screen's view. */
    private var dialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        val app = context.applicationContext
        // The app must register a SettingsScreenFactory provider; if the lookup gives null, the
        // cast to the non-null type throws.
        val factory = (app as ComponentsHolder).getComponentProviders()[SettingsScreenFactory::class.java]?.get() as SettingsScreenFactory
        // Injection comes before super.onAttach, so the fields are set before the fragment goes on
        // with attaching.
        factory.create((app as RouterHolder).getRouter(), screenName).injectTabs(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // collectAsState recomposes on each new state value; this is where the view model is
            // first created if nothing read it earlier.
            setContent { SettingsScreen(viewModel.state.collectAsState(), viewModel::onAction) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection runs in the view's lifecycle scope, so it is cancelled with the view. Events
        // arrive through a Channel, so each one is handled once, and events sent while no view
        // exists wait in the buffer for the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    // The logout dialog belongs to the child fragment manager, so the fragment
                    // system restores and removes it with this screen.
                    SettingsTabsViewModel.Event.ShowLogoutDialog ->
                        LogoutDialog.newInstance(isInvisibleDialog = false, showDefaultMessage = true, screenName = screenName)
                            .show(childFragmentManager, LogoutDialog.TAG)
                    is SettingsTabsViewModel.Event.ChooseTheme ->
                        dialog = AlertDialog.Builder(requireContext())
                            .setTitle(R.string.settings_tabs_theme)
                            .setItems(event.themes.map(SettingsTabsViewModel::themeLabel).toTypedArray()) { _, which -> viewModel.onThemeChosen(event.themes[which]) }
                            .show()
                    // The camera is shown with the activity's fragment manager under CAMERA_TAG,
                    // so it is not a child of this fragment.
                    SettingsTabsViewModel.Event.TakeDocumentPhoto ->
                        CameraFragment.newInstance(QualityType.HIGH).show(requireActivity().supportFragmentManager, CAMERA_TAG)
                    is SettingsTabsViewModel.Event.ChooseSecretQuestion -> chooseSecretQuestion(event.questions)
                    is SettingsTabsViewModel.Event.ChooseSocialNetwork ->
                        dialog = AlertDialog.Builder(requireContext())
                            .setTitle(R.string.select_social_network_hint)
                            .setItems(event.networks.map { it.second }.toTypedArray()) { _, which -> viewModel.onSocialNetworkChosen(event.networks[which].first) }
                            .show()
                    is SettingsTabsViewModel.Event.ShareApp -> startActivity(Intent.createChooser(
                        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, event.url), getString(R.string.settings_tabs_share),
                    ))
                    is SettingsTabsViewModel.Event.Message -> Toast.makeText(requireContext(), event.text, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Each new dialog overwrites the field, so only the latest one is dismissed here; this
        // keeps it from outliving the view's window.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    /** The secret questions to pick one of, and the answer; saved with the dialog's button. */
    private fun chooseSecretQuestion(questions: List<SecretQuestion>) {
        // Starts at 0 to match the item preselected below, so saving without a tap uses the first
        // question.
        var chosen = 0
        // The answer field is the dialog's custom view; its text is read only when the save button
        // is pressed.
        val answer = EditText(requireContext()).apply { setHint(R.string.settings_tabs_secret_answer) }
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.settings_tabs_secret_question)
            .setSingleChoiceItems(questions.map { it.text }.toTypedArray(), chosen) { _, which -> chosen = which }
            .setView(answer)
            .setPositiveButton(R.string.settings_tabs_secret_question_save) { _, _ -> viewModel.onSecretQuestionChosen(questions[chosen], answer.text.toString()) }
            .show()
    }

    companion object {
        private const val ARG_SCREEN_NAME = "screen_name"
        /**
         * Public so that code outside this fragment can look up the camera dialog by the same tag.
         */
        const val CAMERA_TAG = "camera"

        /**
         * The only place that sets ARG_SCREEN_NAME, so create this fragment through it.
         */
        fun newInstance(screenName: String) = SettingsTabsFragment().apply { arguments = bundleOf(ARG_SCREEN_NAME to screenName) }
    }
}
