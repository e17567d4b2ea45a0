/*
 * Wires the stake page's views to MakeBetSimpleViewModel: typing in the stake field sends
 * onSumChanged so the tax is shown, the place button sends makeBet and the top-up button calls
 * topUp. While the view is at least STARTED, two collectors run. The state collector writes the
 * tax text and disables placing while a request is in progress. The events collector writes the
 * message and shows the top-up only for NotEnoughMoney.
 */
package org.melvorix.bet_constructor.impl.makebet.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.belbera.di.BelbeRaComponent
import app.belbera.di.MakeBetSimpleViewModelComponent
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.bet_constructor.impl.makebet.presentation.viewmodel.MakeBetSimpleViewModel

/** The stake page of the make-bet sheet: the stake, the tax on its win, the button that places it and a top-up when the balance is short. */
open class MakeBetSimpleFragment : Fragment(R.layout.fragment_make_bet_simple) {

    lateinit var viewModelComponent: MakeBetSimpleViewModelComponent

    /**
     * viewModelComponent is lateinit, so reading viewModel before it has been set throws.
     */
    val viewModel: MakeBetSimpleViewModel by lazy { makeBetViewModel(this, viewModelComponent) }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach.
        inject(belbeRaComponent(context))
        super.onAttach(context)
    }

    /**
     * Open so that a subclass can take its members from the component in another way.
     */
    protected open fun inject(component: BelbeRaComponent) = component.injectMakeBetSimple(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sum = view.requireViewById<EditText>(R.id.make_bet_sum)
        val topUp = view.requireViewById<View>(R.id.make_bet_top_up)
        val message = view.requireViewById<TextView>(R.id.make_bet_message)
        // Empty or unparsable text counts as 0.0; for example "12,5" gives 0.0, which the view
        // model treats as no stake, so it clears the tax.
        sum.doAfterTextChanged { viewModel.onSumChanged(it.toString().toDoubleOrNull() ?: 0.0) }
        // Reads the field at click time rather than the last value sent to onSumChanged.
        view.requireViewById<View>(R.id.make_bet_place).setOnClickListener { viewModel.makeBet(sum.text.toString().toDoubleOrNull() ?: 0.0) }
        topUp.setOnClickListener { viewModel.topUp() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors stop below STARTED and restart later. The state flow then replays
            // its current value, but events emitted while stopped are not replayed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.getState().collect { state ->
                        view.requireViewById<TextView>(R.id.make_bet_tax).text = state.tax
                        view.requireViewById<View>(R.id.make_bet_place).isEnabled = !state.inProgress
                    }
                }
                launch {
                    // Each event replaces the message, so a later BetPlaced or Refused also hides
                    // the top-up.
                    viewModel.getEvents().collect { event ->
                        topUp.visibility = if (event is MakeBetSimpleViewModel.Event.NotEnoughMoney) View.VISIBLE else View.GONE
                        message.text = messageOf(event)
                    }
                }
            }
        }
    }
}

/** What the make-bet sheet's pages show for [event]. */
internal fun Fragment.messageOf(event: MakeBetSimpleViewModel.Event): String = when (event) {
    is MakeBetSimpleViewModel.Event.BetPlaced -> getString(R.string.make_bet_placed, event.result.id, event.result.balance.toString())
    is MakeBetSimpleViewModel.Event.Refused -> event.message
    is MakeBetSimpleViewModel.Event.NotEnoughMoney -> event.message
}
