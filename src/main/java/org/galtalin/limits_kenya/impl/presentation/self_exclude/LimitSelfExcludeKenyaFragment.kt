package org.galtalin.limits_kenya.impl.presentation.self_exclude

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dialogs.ActionDialogManager
import org.example.client.R
import org.galtalin.limits_kenya.impl.di.limitsKenyaComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** The self-exclusion screen: the chosen period is confirmed with its button. */
class LimitSelfExcludeKenyaFragment : Fragment(R.layout.fragment_limits_kenya_self_exclude) {
    lateinit var actionDialogManager: ActionDialogManager
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: LimitSelfExcludeKenyaViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        limitsKenyaComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<Button>(view, R.id.self_exclude_confirm).setOnClickListener { viewModel.onConfirm() }
    }
}
