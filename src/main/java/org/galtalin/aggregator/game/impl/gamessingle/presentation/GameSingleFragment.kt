/*
 * Shows a casino game in a JavaScript-enabled web view at the address the view model gives. A
 * close button exits through the router, and a wallet button opens the wallet activity for the
 * fragment's game id. On first creation, when the view model says a transfer is needed, it shows
 * the top-up dialog over the game. GameSingleScreen builds the fragment for the router from the
 * game id and the transfer flag.
 */
package org.galtalin.aggregator.game.impl.gamessingle.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import org.example.client.R
import org.galtalin.aggregator.game.impl.gamessingle.presentation.dialog.WalletMoneyDialog
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import router.AppScreen

/** A single casino game's screen: the game in a web view and a close button. */
class GameSingleFragment : Fragment(R.layout.fragment_game_single) {
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: GameSingleViewModel by viewModels { viewModelFactory }

    val gameId: Long get() = requireArguments().getLong(ARG_GAME)

    val needTransfer: Boolean get() = requireArguments().getBoolean(ARG_TRANSFER)

    /**
     * Injection comes first because viewModel is created lazily from viewModelFactory, which must
     * be set before its first read in onViewCreated.
     */
    override fun onAttach(context: Context) {
        aggregatorComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<WebView>(view, R.id.game_single_web).apply { settings.javaScriptEnabled = true }.loadUrl(viewModel.gameUrl())
        ViewCompat.requireViewById<Button>(view, R.id.game_single_close).setOnClickListener { viewModel.onCloseClick() }
        ViewCompat.requireViewById<Button>(view, R.id.game_single_wallet).setOnClickListener {
            startActivity(WalletAddGetMoneyActivity.intent(requireContext(), gameId))
        }
        // This runs only on a fresh creation, because after recreation the child fragment manager
        // restores a dialog already shown, and showing it again would stack a second one.
        if (savedInstanceState == null && viewModel.needTransfer()) {
            // the game's wallet is topped up from the user's main account before the game
            WalletMoneyDialog.newInstance(gameId, balanceId = 0L, payIn = true).show(childFragmentManager, WalletMoneyDialog.TAG)
        }
    }

    companion object {
        private const val ARG_GAME = "GAME_ID"
        private const val ARG_TRANSFER = "NEED_TRANSFER"

        /**
         * Both values go in the arguments so the fragment's gameId and needTransfer survive
         * recreation.
         */
        fun newInstance(gameId: Long, needTransfer: Boolean) = GameSingleFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_GAME, gameId)
                putBoolean(ARG_TRANSFER, needTransfer)
            }
        }
    }
}

/** A single casino game's screen on the app's router; a guest may open it. */
class GameSingleScreen(private val gameId: Long, private val needTransfer: Boolean) : AppScreen() {
    override fun needAuth(): Boolean = false

    override fun createFragment(factory: androidx.fragment.app.FragmentFactory): Fragment = GameSingleFragment.newInstance(gameId, needTransfer)
}
