/*
 * Shows why a limit group is locked: the fragment reads its group from its arguments, injects a
 * factory built for that group, and shows the view model's message while the state is Locked.
 */
package org.galtalin.limits_kenya.impl.presentation.lock_screens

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
import org.galtalin.limits_kenya.api.domain.LimitGroupEnum
import org.galtalin.limits_kenya.impl.di.limitsKenyaComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** The lock screen of the limit group in its arguments. */
class LimitsKenyaLockScreenFragment : Fragment(R.layout.fragment_limits_kenya_lock) {
    lateinit var actionDialogManager: ActionDialogManager
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: LimitsKenyaLockScreenViewModel by viewModels { viewModelFactory }

    /** The limit group this screen locks. */
    val limitGroup: LimitGroupEnum get() = LimitGroupEnum.fromKey(requireArguments().getString(ARG_GROUP).orEmpty())

    override fun onAttach(context: Context) {
        // inject reads limitGroup, so the arguments must already hold ARG_GROUP; a key that
        // matches no group makes fromKey throw here.
        limitsKenyaComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = ViewCompat.requireViewById<TextView>(view, R.id.lock_message)
        viewLifecycleOwner.lifecycleScope.launch {
            // Loading and Unlocked both leave the message empty.
            viewModel.getState().collect { state ->
                message.text = (state as? LimitsKenyaLockScreenViewModel.State.Locked)?.message.orEmpty()
            }
        }
    }

    companion object {
        /**
         * The key under which LimitsKenyaScreens.LockScreen writes the group's key.
         */
        const val ARG_GROUP = "limit_group"
    }
}
