/*
 * Collects an amount for a game wallet's top-up or withdrawal, hands it to WalletMoneyViewModel
 * when the user confirms, and renders what the view model sends back. newInstance puts the product
 * id, balance id and direction into the arguments under the view model's own key constants.
 * onAttach injects the fields before anything can build the view model. While the view is started,
 * the state stream fills the balance and message texts, and the event stream opens SmsSendDialog
 * for the operation's guid and direction.
 */
package org.galtalin.aggregator.game.impl.gamessingle.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.example.client.R
import org.galtalin.aggregator.game.impl.gamessingle.presentation.WalletMoneyViewModel
import org.galtalin.aggregator.game.impl.gamessingle.presentation.WalletMoneyViewModel.Refusal
import org.galtalin.aggregator.game.impl.gamessingle.presentation.WalletMoneyViewModel.State
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** A game wallet's top-up or withdrawal: the account, the amount, and the SMS code asked for it. */
class WalletMoneyDialog : DialogFragment(R.layout.dialog_wallet_money) {
    /**
     * These four are filled by aggregatorComponent().inject in onAttach; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var actionDialogManager: dialogs.ActionDialogManager
    lateinit var configProvider: config.ConfigProvider
    lateinit var screenDependency: screens.ScreenDependency
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The view model is created lazily, so viewModelFactory is first read in onViewCreated, after
     * injection has run.
     */
    private val viewModel: WalletMoneyViewModel by viewModels { viewModelFactory }

    /**
     * These getters read the arguments on every access. requireArguments throws when the dialog
     * was built without newInstance, and a missing key yields 0 or false.
     */
    val productId: Long get() = requireArguments().getLong(WalletMoneyViewModel.PRODUCT_ID)
    val balanceId: Long get() = requireArguments().getLong(WalletMoneyViewModel.BALANCE_ID)
    val payIn: Boolean get() = requireArguments().getBoolean(WalletMoneyViewModel.PAY_IN)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are set before any later callback
        // touches them.
        aggregatorComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val balance = ViewCompat.requireViewById<TextView>(view, R.id.wallet_money_balance)
        val message = ViewCompat.requireViewById<TextView>(view, R.id.wallet_money_message)
        val amount = ViewCompat.requireViewById<EditText>(view, R.id.wallet_money_amount)
        ViewCompat.requireViewById<Button>(view, R.id.wallet_money_confirm).setOnClickListener {
            viewModel.onConfirmClicked(amount.text.toString())
        }
        // The collectors run only between start and stop of the view's lifecycle and are
        // relaunched on each restart. Views are never updated after they are destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // State and events get separate child coroutines because collect never returns. A
                // single coroutine would never reach the second collector.
                launch {
                    viewModel.getState().collect { state ->
                        when (state) {
                            // Loading leaves the balance and message texts as they were.
                            State.Loading -> Unit
                            is State.Failed -> message.text = state.message
                            is State.Ready -> {
                                // The money's toString and the currency symbol fill the
                                // wallet_money_balance format string.
                                balance.text = getString(R.string.wallet_money_balance, state.money.toString(), state.currencySymbol)
                                // A Ready state without a refusal sets the message to "", which
                                // clears an earlier refusal or failure text.
                                message.text = when (state.refusal) {
                                    Refusal.NO_AMOUNT -> getString(R.string.wallet_money_no_amount)
                                    Refusal.NOT_ENOUGH_MONEY -> getString(R.string.wallet_money_not_enough)
                                    null -> ""
                                }
                            }
                        }
                    }
                }
                launch {
                    // Each AskSmsCode event shows a new SmsSendDialog in the parent fragment
                    // manager under SmsSendDialog.TAG.
                    viewModel.getEvents().collect { event ->
                        when (event) {
                            is WalletMoneyViewModel.Event.AskSmsCode ->
                                SmsSendDialog.newInstance(event.guid, event.payIn).show(parentFragmentManager, SmsSendDialog.TAG)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This is the tag to pass to show() when adding this dialog.
         */
        const val TAG = "WalletMoneyDialog"

        /** The dialog for the game [productId], from the account [balanceId] (0: the main one); a top-up when [payIn]. */
        fun newInstance(productId: Long, balanceId: Long, payIn: Boolean) = WalletMoneyDialog().apply {
            // The keys are the view model's constants, so the arguments and the view model's
            // lookups name the same entries.
            arguments = bundleOf(
                WalletMoneyViewModel.PRODUCT_ID to productId,
                WalletMoneyViewModel.BALANCE_ID to balanceId,
                WalletMoneyViewModel.PAY_IN to payIn,
            )
        }
    }
}
