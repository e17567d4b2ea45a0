package org.melvorix.feature.dayexpress.impl.presentation

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.feature.dayexpress.impl.presentation.viewmodel.DayExpressViewModel
import org.welvavan.app.ApplicationLoader
import router.AppScreen

/** The day express screen: the line or live expresses of the day; a tap on one opens its events in [DayExpressDetailDialog]. */
class DayExpressFragment : Fragment(R.layout.fragment_day_express) {

    internal val viewModel: DayExpressViewModel by viewModels {
        viewModelFactory {
            initializer {
                val app = requireActivity().application as ApplicationLoader
                (app.applicationComponent as AppComponentImpl).userComponent.dayExpressViewModel(createSavedStateHandle())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<View>(R.id.day_express_line).setOnClickListener { viewModel.load(live = false) }
        view.requireViewById<View>(R.id.day_express_live).setOnClickListener { viewModel.load(live = true) }
        val list = view.requireViewById<LinearLayout>(R.id.day_express_list)
        if (savedInstanceState == null) viewModel.load(live = false)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeExpresses().collect { expresses ->
                list.removeAllViews()
                expresses.forEach { express ->
                    list.addView(TextView(requireContext()).apply {
                        text = getString(R.string.day_express_row, express.events.size,
                            express.events.joinToString { "${it.teamOne} - ${it.teamTwo}" })
                        setOnClickListener { DayExpressDetailDialog.newInstance(express.id).show(childFragmentManager, DayExpressDetailDialog.TAG) }
                    })
                }
            }
        }
    }
}

/** The day express screen on the app's router; a guest may open it. */
class DayExpressScreen : AppScreen() {
    override fun needAuth(): Boolean = false

    override fun createFragment(factory: FragmentFactory): Fragment = DayExpressFragment()
}
