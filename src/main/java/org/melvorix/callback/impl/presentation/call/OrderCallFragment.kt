/*
 * Shows OrderCallViewModel's state on the order form and sends the user's typing, topic choice and
 * send taps back to it. The view model is the only holder of the phone and topic. The fields
 * follow it in both directions, with guards so that a value the state has set is not sent back as
 * a user change.
 */
package org.melvorix.callback.impl.presentation.call

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import config.ConfigProvider
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.callback.impl.di.CallbackComponent
import org.melvorix.callback.impl.presentation.theme_selector.ThemeSelectorDialog
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import router.AppScreen
import snackbar.SnackbarManager
import snackbar.SnackbarModel
import snackbar.SnackbarType
import uiresources.ResourceProvider

/** The call order: the phone to call, the topic (picked in [ThemeSelectorDialog]) and the send button; a refusal shows under the form and as a snackbar. */
class OrderCallFragment : Fragment(R.layout.fragment_order_call) {
    lateinit var configProvider: ConfigProvider
    lateinit var resourceManager: ResourceProvider
    lateinit var errorRouter: SnackbarManager
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * This is lazy, so it must not be read before onAttach has set viewModelFactory. With the
     * fragment as owner, a recreated view gets the same view model.
     */
    val viewModel: OrderCallViewModel by lazy { ViewModelProvider(this, viewModelFactory)[OrderCallViewModel::class.java] }

    /**
     * The fields are filled from the shared CallbackComponent before super.onAttach runs.
     */
    override fun onAttach(context: Context) {
        val component = CallbackComponent.of(context)
        OrderCallFragment_MembersInjector.injectConfigProvider(this, ConfigProvider())
        OrderCallFragment_MembersInjector.injectResourceManager(this, ResourceProvider(component.resourceManager))
        OrderCallFragment_MembersInjector.injectErrorRouter(this, component.snackbarManager)
        OrderCallFragment_MembersInjector.injectViewModelFactory(this, component.viewModelFactory)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val phone = view.requireViewById<EditText>(R.id.order_call_phone)
        val theme = view.requireViewById<Button>(R.id.order_call_theme)
        val error = view.requireViewById<TextView>(R.id.order_call_error)
        // Text equal to the state's phone is skipped, so the setText in the collector below does
        // not echo back into onPhoneChanged, which would also clear a shown error.
        phone.doAfterTextChanged { text -> if (text.toString() != viewModel.observeState().value.phone) viewModel.onPhoneChanged(text.toString()) }
        theme.setOnClickListener {
            // The dialog gets the topics loaded so far, which is an empty list before they arrive.
            ThemeSelectorDialog.newInstance(viewModel.observeState().value.themes).show(childFragmentManager, ThemeSelectorDialog.REQUEST_KEY)
        }
        // The listener is tied to the view lifecycle; a result without a topic is ignored.
        childFragmentManager.setFragmentResultListener(ThemeSelectorDialog.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            result.getString(ThemeSelectorDialog.RESULT_THEME)?.let(viewModel::onThemeSelected)
        }
        view.requireViewById<Button>(R.id.order_call_send).setOnClickListener { viewModel.onSendClicked() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while started; on return the state flow gives its current value again
            // and the form is redrawn.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.observeState().collect { state ->
                    if (phone.text.toString() != state.phone) phone.setText(state.phone)
                    theme.text = state.theme ?: resourceManager.getString(R.string.callback_order_no_theme)
                    // The snackbar shows only for an error that differs from the text already
                    // under the form. A first "X" over "" shows it, while the same "X" replayed
                    // after a restart does not, because the line below has already written it.
                    if (state.error != null && state.error != error.text.toString()) {
                        errorRouter.showSnackbar(SnackbarModel(type = SnackbarType.Error, title = state.error), this@OrderCallFragment)
                    }
                    error.text = state.error.orEmpty()
                }
            }
        }
    }
}

/** The call order screen, opened from the call-back screen; only a logged-in user orders calls back. */
class OrderCallScreen : AppScreen() {
    override fun createFragment(factory: FragmentFactory) = OrderCallFragment()

    override fun needAuth(): Boolean = true
}
