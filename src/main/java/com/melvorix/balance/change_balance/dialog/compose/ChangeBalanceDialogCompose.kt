/*
 * Shows a dialog listing the user's balances from ChangeBalanceViewModel's state. newInstance
 * packs the screen type, custom flag and hidden flag into the arguments. onAttach injects
 * viewModelFactory, and the lazy viewModel is built from that factory on its first use in
 * onCreateView. The returned ComposeView collects the state flow and draws a loading text, an
 * error text, or one row per balance, with the row whose id equals selectedId in bold. A row tap
 * hands that balance to onBalanceClicked, which decides what happens next.
 */
package com.melvorix.balance.change_balance.dialog.compose

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import formatters.MoneyFormatter
import org.example.client.R
import org.melvorix.balance.model.BalanceScreenType
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.welvavan.app.ApplicationLoader

/**
 * The balance dialog (Compose) of a screen: the user's balances, the screen's one in bold; a tap
 * on a row chooses it. Its view model comes from [viewModelFactory].
 */
class ChangeBalanceDialogCompose : DialogFragment() {
    /**
     * Set by the injection in onAttach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Rebuilt on each read from the name that newInstance stored; a missing argument fails at !!,
     * and an unknown name fails in valueOf.
     */
    val balanceScreenType: BalanceScreenType get() = BalanceScreenType.valueOf(requireArguments().getString(ARG_TYPE)!!)
    val isCustomMode: Boolean get() = requireArguments().getBoolean(ARG_CUSTOM)
    val isBalanceHidden: Boolean get() = requireArguments().getBoolean(ARG_HIDDEN)

    /**
     * Built on first access, which must come after onAttach so the factory is set;
     * ViewModelProvider keeps one instance for this fragment across configuration changes.
     */
    val viewModel: ChangeBalanceViewModel by lazy { ViewModelProvider(this, viewModelFactory)[ChangeBalanceViewModel::class.java] }

    /**
     * The injection runs before super.onAttach, so the factory is in place before any later
     * lifecycle step reads viewModel.
     */
    override fun onAttach(context: Context) {
        ((context.applicationContext as ApplicationLoader).applicationComponent as AppComponentImpl).userComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    // Recomposes on every new state, starting from the flow's current value:
                    // Loading until load finishes.
                    val state by viewModel.getState().collectAsState()
                    Column(Modifier.padding(16.dp)) {
                        // Binding the state to shown lets each branch use the smart-cast fields.
                        when (val shown = state) {
                            ChangeBalanceViewModel.State.Loading -> Text(stringResource(R.string.change_balance_loading))
                            is ChangeBalanceViewModel.State.Error -> Text(stringResource(R.string.change_balance_error))
                            is ChangeBalanceViewModel.State.Balances -> shown.balances.forEach { balance ->
                                val selected = balance.id == shown.selectedId
                                // clickable is placed before padding, so taps land anywhere on the
                                // padded row.
                                Row(Modifier.fillMaxWidth().clickable { viewModel.onBalanceClicked(balance) }.padding(vertical = 8.dp)) {
                                    Text(balance.name, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
                                    // The hidden flag is read from the state, not from the
                                    // fragment's arguments.
                                    if (!shown.isBalanceHidden) {
                                        Text(" ${MoneyFormatter.format(balance.money)} ${balance.currencySymbol}")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    companion object {
        private const val ARG_TYPE = "BALANCE_SCREEN_TYPE"
        private const val ARG_CUSTOM = "IS_CUSTOM_MODE"
        private const val ARG_HIDDEN = "IS_BALANCE_HIDDEN"

        /**
         * The enum is stored by name, so the bundle holds only a String and two Booleans.
         */
        fun newInstance(type: BalanceScreenType, isCustomMode: Boolean, isBalanceHidden: Boolean) = ChangeBalanceDialogCompose().apply {
            arguments = bundleOf(ARG_TYPE to type.name, ARG_CUSTOM to isCustomMode, ARG_HIDDEN to isBalanceHidden)
        }
    }
}
