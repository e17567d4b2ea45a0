/*
 * The promo page shares its view model with the enclosing sheet. makeBetViewModel walks the parent
 * chain to the MakeBetBottomSheetDialog, so the page sees the sheet's state and events. The
 * component must be injected in onAttach before viewModel is first read.
 */
package org.melvorix.bet_constructor.impl.makebet.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.belbera.di.BelbeRaComponent
import app.belbera.di.MakeBetSimpleViewModelComponent
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.bet_constructor.impl.makebet.presentation.viewmodel.MakeBetSimpleViewModel

/** The promo-code page of the make-bet sheet: the code and the button that places the bet paid by it. */
open class MakeBetPromoFragment : Fragment(R.layout.fragment_make_bet_promo) {

    /**
     * This is set by inject during onAttach; reading viewModel before then throws.
     */
    lateinit var viewModelComponent: MakeBetSimpleViewModelComponent

    /**
     * Resolved on first use, from a tap or from the event collection, which both come after
     * attach.
     */
    val viewModel: MakeBetSimpleViewModel by lazy { makeBetViewModel(this, viewModelComponent) }

    override fun onAttach(context: Context) {
        inject(belbeRaComponent(context))
        super.onAttach(context)
    }

    /**
     * Subclasses override this to inject through their own component method.
     */
    protected open fun inject(component: BelbeRaComponent) = component.injectMakeBetPromo(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val code = view.requireViewById<EditText>(R.id.make_bet_promo_code)
        // The code is read when the button is tapped, and empty text is sent as it is.
        view.requireViewById<View>(R.id.make_bet_promo_place).setOnClickListener { viewModel.makePromoBet(code.text.toString()) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Events are collected only while the view is started, and collection resumes when it
            // starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event replaces the previous message.
                viewModel.getEvents().collect { view.requireViewById<TextView>(R.id.make_bet_promo_message).text = messageOf(it) }
            }
        }
    }
}
