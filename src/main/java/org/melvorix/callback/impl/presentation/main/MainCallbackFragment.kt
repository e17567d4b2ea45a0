package org.melvorix.callback.impl.presentation.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import org.example.client.R
import org.melvorix.callback.impl.di.CallbackComponent
import org.melvorix.callback.impl.presentation.history.CallbackHistoryFragment
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import router.AppScreen

/** The call-back screen: a back button over the history of the user's calls back. */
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
        if (savedInstanceState == null) {
            viewModel.onScreenOpened()
            childFragmentManager.beginTransaction().replace(R.id.callback_content, CallbackHistoryFragment()).commitNow()
        }
    }
}

/** The call-back screen that the launcher's support link opens; only a logged-in user has calls back. */
class CallbackScreen : AppScreen() {
    override fun createFragment(factory: FragmentFactory) = MainCallbackFragment()

    override fun needAuth(): Boolean = true
}
