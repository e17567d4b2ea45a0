package org.galtalin.limits_kenya.impl.presentation.limits_main_screen

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dialogs.ActionDialogManager
import kotlinx.coroutines.launch
import org.example.client.R
import org.galtalin.limits_kenya.impl.di.limitsKenyaComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** The limits screen: the user's limits, one line each. */
class LimitsKenyaFragment : Fragment(R.layout.fragment_limits_kenya) {
    lateinit var actionDialogManager: ActionDialogManager
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: LimitsKenyaViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        limitsKenyaComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = ViewCompat.requireViewById<TextView>(view, R.id.limits_text)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getState().collect { state ->
                text.text = when (state) {
                    is LimitsKenyaViewModel.State.Content -> state.limits.joinToString("\n") { it.text }
                    is LimitsKenyaViewModel.State.Error -> getString(state.config.messageRes)
                    LimitsKenyaViewModel.State.Loading -> ""
                }
            }
        }
    }
}
