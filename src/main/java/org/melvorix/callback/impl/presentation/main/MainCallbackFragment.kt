package org.melvorix.callback.impl.presentation.main

import android.content.Context
import android.net.sip.SipManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di2.SipComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import org.example.client.R
import org.melvorix.callback.impl.di.CallbackComponent
import org.melvorix.callback.impl.presentation.history.CallbackHistoryFragment
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import router.AppScreen

/**
 * The call-back screen: a back button over the history of the user's calls back; a call to support over SIP
 * starts here, and its time shows, with a button that ends it, while it lasts; the payment consultant's page opens from here.
 */
class MainCallbackFragment : Fragment(R.layout.fragment_callback_main) {
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: MainCallbackViewModel by lazy { ViewModelProvider(this, viewModelFactory)[MainCallbackViewModel::class.java] }

    override fun onAttach(context: Context) {
        MainCallbackFragment_MembersInjector.injectViewModelFactory(this, CallbackComponent.of(context).viewModelFactory)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<View>(R.id.callback_back).setOnClickListener { viewModel.onBackClicked() }
        view.requireViewById<View>(R.id.callback_order).setOnClickListener { viewModel.onOrderClicked() }
        val sip = SipComponent.of(requireContext())
        view.requireViewById<View>(R.id.callback_sip_call).setOnClickListener { sip.sipCallPresenter.call() }
        view.requireViewById<View>(R.id.callback_payment_consultant).setOnClickListener { viewModel.onConsultantClicked() }
        view.requireViewById<View>(R.id.callback_sip_end).setOnClickListener { sip.sipCallPresenter.stopAll() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    showCall(view, sip)
                    delay(1000L)
                }
            }
        }
        if (savedInstanceState == null) {
            viewModel.onScreenOpened()
            childFragmentManager.beginTransaction().replace(R.id.callback_content, CallbackHistoryFragment()).commitNow()
        }
    }
}

/** The support call's time while one runs, with its end button in place of the call button; a device without SIP has no call button. */
private fun showCall(view: View, sip: SipComponent) {
    val calling = sip.sipInteractor.isCalling()
    val seconds = sip.sipTimeInteractor.elapsedSeconds()
    view.requireViewById<View>(R.id.callback_sip_call).isVisible =
        !calling && SipManager.isVoipSupported(view.context) && SipManager.isApiSupported(view.context)
    view.requireViewById<View>(R.id.callback_sip_end).isVisible = calling
    view.requireViewById<TextView>(R.id.callback_sip_time).apply {
        isVisible = calling
        text = context.getString(R.string.callback_sip_time, seconds / 60, seconds % 60)
    }
}

/** The call-back screen that the launcher's support link opens; only a logged-in user has calls back. */
class CallbackScreen : AppScreen() {
    override fun createFragment(factory: FragmentFactory) = MainCallbackFragment()

    override fun needAuth(): Boolean = true
}
