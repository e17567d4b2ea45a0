package org.melvorix.bet_constructor.impl.makebet.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.belbera.di.BelbeRaComponent

/** The bet constructor's one-click make-bet sheet: its pages place the bet as it stands, without asking about a moved coefficient. */
class BelbeRaBottomSheet : MakeBetBottomSheetDialog() {
    override fun inject(component: BelbeRaComponent) = component.injectBelbeRaBottomSheet(this)

    override fun simplePage(): Fragment = BelbeRaSimpleBetFragment()

    override fun promoPage(): Fragment = BelbeRaPromoFragment()

    /** The one-click sheet of the bet held by the bet constructor. */
    class Screen : MakeBetBottomSheetDialog.Screen() {
        override fun createFragment(factory: FragmentFactory): Fragment = BelbeRaBottomSheet()
    }
}

/** The one-click sheet's stake page. */
class BelbeRaSimpleBetFragment : MakeBetSimpleFragment() {
    override fun inject(component: BelbeRaComponent) = component.injectBelbeRaSimpleBet(this)
}

/** The one-click sheet's promo-code page. */
class BelbeRaPromoFragment : MakeBetPromoFragment() {
    override fun inject(component: BelbeRaComponent) = component.injectBelbeRaPromo(this)
}
