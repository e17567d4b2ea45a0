package org.melvorix.bet_constructor.impl.makebet.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.belbera.di.BelbeRaComponent
import app.belbera.di.MakeBetSimpleViewModelComponent
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.bet_constructor.impl.makebet.presentation.viewmodel.MakeBetSimpleViewModel
import org.welvavan.app.ApplicationLoader
import router.AppScreen

/**
 * The bet constructor's make-bet sheet: the chosen bet with its coefficient, the picked players
 * and the balance it pays from, with a page for a stake and one for a promo code. Its graph comes
 * from the bet constructor's component factory on the app's router.
 */
open class MakeBetBottomSheetDialog : DialogFragment(R.layout.fragment_make_bet_sheet) {

    lateinit var viewModelComponent: MakeBetSimpleViewModelComponent

    val viewModel: MakeBetSimpleViewModel by lazy { makeBetViewModel(this, viewModelComponent) }

    override fun onAttach(context: Context) {
        inject(belbeRaComponent(context))
        super.onAttach(context)
    }

    protected open fun inject(component: BelbeRaComponent) = component.injectMakeBetBottomSheet(this)

    /** The stake page. */
    protected open fun simplePage(): Fragment = MakeBetSimpleFragment()

    /** The promo-code page. */
    protected open fun promoPage(): Fragment = MakeBetPromoFragment()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<View>(R.id.make_bet_tab_simple).setOnClickListener { showPage(simplePage()) }
        view.requireViewById<View>(R.id.make_bet_tab_promo).setOnClickListener { showPage(promoPage()) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getState().collect { state ->
                    view.requireViewById<TextView>(R.id.make_bet_title).text = getString(R.string.make_bet_title, state.betName, state.coef.toString())
                    view.requireViewById<TextView>(R.id.make_bet_players).text = state.players.joinToString(", ")
                    view.requireViewById<TextView>(R.id.make_bet_balance).text =
                        state.balance?.let { getString(R.string.make_bet_balance, it.money.toString(), it.currencySymbol) }.orEmpty()
                }
            }
        }
        if (savedInstanceState == null) showPage(simplePage())
        viewModel.loadBalance()
    }

    private fun showPage(page: Fragment) {
        childFragmentManager.beginTransaction().replace(R.id.make_bet_page, page).commitNow()
    }

    /** The make-bet sheet of the bet held by the bet constructor; for a signed-in user only. */
    open class Screen : AppScreen() {
        override fun createFragment(factory: FragmentFactory): Fragment = MakeBetBottomSheetDialog()

        override fun needAuth(): Boolean = true
    }
}

/** The bet constructor's graph on the app's router. */
internal fun belbeRaComponent(context: Context): BelbeRaComponent {
    val app = context.applicationContext as ApplicationLoader
    return app.couponFeature.component.belbeRaComponentFactory.create(app.getRouter())
}

/** The make-bet view model of the sheet that [fragment] is or lies in, made by [component] the first time. */
internal fun makeBetViewModel(fragment: Fragment, component: MakeBetSimpleViewModelComponent): MakeBetSimpleViewModel {
    val owner = generateSequence(fragment) { it.parentFragment }.firstOrNull { it is MakeBetBottomSheetDialog } ?: fragment
    return ViewModelProvider(owner, viewModelFactory { initializer { component.viewModel() } })[MakeBetSimpleViewModel::class.java]
}
