/*
 * Shows the state of the wallet page's view model, which is shared with the hosting activity, as
 * one message, and enables the add and get buttons only when the state is Ready. A click goes to
 * the view model, which answers with an OpenWallet event. The page then opens WalletMoneyDialog
 * for its productId as a top-up or a withdrawal. The product id travels in the arguments under
 * WalletMoneyViewModel.PRODUCT_ID, the same key the activity's intent uses.
 */
package org.galtalin.aggregator.game.impl.gamessingle.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.example.client.R
import org.galtalin.aggregator.game.impl.gamessingle.presentation.WalletAddGetMoneyViewModel.State
import org.galtalin.aggregator.game.impl.gamessingle.presentation.dialog.WalletMoneyDialog
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** A game wallet's add/get-money page: where its code goes, and the buttons that open the wallet's dialog. */
class WalletAddGetFragment : Fragment(R.layout.fragment_wallet_add_get) {
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * activityViewModels gives the same instance the activity holds, so the profile is loaded once
     * per activity, not once per page.
     */
    private val viewModel: WalletAddGetMoneyViewModel by activityViewModels { viewModelFactory }

    val productId: Long get() = requireArguments().getLong(WalletMoneyViewModel.PRODUCT_ID)

    override fun onAttach(context: Context) {
        aggregatorComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = ViewCompat.requireViewById<TextView>(view, R.id.wallet_add_get_message)
        val add = ViewCompat.requireViewById<Button>(view, R.id.wallet_add_get_add)
        val get = ViewCompat.requireViewById<Button>(view, R.id.wallet_add_get_get)
        add.setOnClickListener { viewModel.onMoneyClicked(payIn = true) }
        get.setOnClickListener { viewModel.onMoneyClicked(payIn = false) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is started and restarts on return, when the
            // StateFlow hands over its current value again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.getState().collect { state ->
                        message.text = when (state) {
                            State.Loading -> ""
                            State.NoPhone -> getString(R.string.wallet_add_get_no_phone)
                            is State.Ready -> getString(R.string.wallet_add_get_phone, state.maskedPhone)
                            is State.Failed -> state.message
                        }
                        add.isEnabled = state is State.Ready
                        get.isEnabled = state is State.Ready
                    }
                }
                // A second launch is needed because each collect never returns. An event emitted
                // while no one collects is dropped, since the shared flow keeps no replay.
                launch {
                    viewModel.getEvents().collect { event ->
                        when (event) {
                            is WalletAddGetMoneyViewModel.Event.OpenWallet ->
                                WalletMoneyDialog.newInstance(productId, balanceId = 0L, payIn = event.payIn)
                                    .show(childFragmentManager, WalletMoneyDialog.TAG)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /** The page of the game [productId]'s wallet. */
        fun newInstance(productId: Long) = WalletAddGetFragment().apply { arguments = bundleOf(WalletMoneyViewModel.PRODUCT_ID to productId) }
    }
}
