package org.melvorix.dravenor.sale.presentation.dialog.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.dravenor.sale.SaleConfirmComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.melvorix.dravenor_champ.sale.presentation.dialog.confirm.ConfirmSaleViewModel
import org.example.client.R

/**
 * Asks the user to confirm the sale of a bet: the sale's title, the bet and the sum to be
 * credited. Confirming hands the bet id to the caller as the fragment result [RESULT_KEY] and
 * closes the dialog. The caller hands in the [component] that binds the bet and the sum.
 */
class ConfirmSaleDialog : DialogFragment() {
    lateinit var viewModel: ConfirmSaleViewModel
    var component: SaleConfirmComponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the bet it was made for (after a process restart) there is nothing to confirm.
        component?.inject(this) ?: dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val title = TextView(context).apply { id = R.id.confirm_sale_title }
        val details = TextView(context).apply { id = R.id.confirm_sale_details }
        val confirm = Button(context).apply {
            id = R.id.confirm_sale_button
            setOnClickListener { viewModel.onSaleClick() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(details)
            addView(confirm)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!::viewModel.isInitialized) return
        viewModel.state.onEach { state ->
            val model = (state as ConfirmSaleViewModel.State.Loaded).model
            view.requireViewById<TextView>(R.id.confirm_sale_title).text = model.confirmTitle
            view.requireViewById<TextView>(R.id.confirm_sale_details).text =
                listOf(model.couponTypeName, model.userBet, model.betSumText, model.coefficientText, model.creditMessage)
                    .filter { it.isNotEmpty() }.joinToString("\n")
            view.requireViewById<Button>(R.id.confirm_sale_button).text = model.saleSumText
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.events.onEach { action ->
            if (action is ConfirmSaleViewModel.Action.ConfirmRequested) {
                parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(KEY_BET_ID to action.item.betId))
                dismiss()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        const val RESULT_KEY = "confirm_sale"
        const val KEY_BET_ID = "bet_id"
    }
}
