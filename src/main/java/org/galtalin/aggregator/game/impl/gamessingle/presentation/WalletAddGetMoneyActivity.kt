package org.galtalin.aggregator.game.impl.gamessingle.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import darktheme.DarkThemeProvider
import org.example.client.R
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.welvavan.app.ApplicationLoader

/**
 * Hosts a game wallet's add/get-money page; the page's view model lives as long as this activity,
 * so the page and its dialogs share it.
 */
class WalletAddGetMoneyActivity : FragmentActivity(R.layout.activity_wallet_add_get_money) {
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: WalletAddGetMoneyViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as ApplicationLoader).applicationComponent.aggregatorComponent().inject(this)
        setTheme(if ((application as DarkThemeProvider).isDarkTheme()) R.style.Theme_App_Dark else R.style.Theme_App_Light)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.wallet_add_get_container, WalletAddGetFragment.newInstance(intent.getLongExtra(WalletMoneyViewModel.PRODUCT_ID, 0L)))
                .commitNow()
        }
    }

    companion object {
        /** Opens the wallet of the game [productId]. */
        fun intent(context: Context, productId: Long): Intent =
            Intent(context, WalletAddGetMoneyActivity::class.java).putExtra(WalletMoneyViewModel.PRODUCT_ID, productId)
    }
}
