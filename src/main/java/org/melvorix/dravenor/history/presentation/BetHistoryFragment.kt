/*
 * Lists a bet history for one BetHistoryKind and turns taps into view model calls and dialogs.
 * onViewCreated sets the title, collects state while STARTED, wires the controls, listens for the
 * sale confirmation result, then asks the view model to load. Selling runs from the sale dialog's
 * view model to a confirmation dialog, then to a fragment result, then to viewModel.sell. Editing
 * opens EditEventFragment for one event of the coupon. Only the last AlertDialog shown is kept in
 * dialog and dismissed with the view.
 */
package org.melvorix.dravenor.history.presentation

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.dravenor.domain.model.DraveNorTypeModel
import org.melvorix.dravenor.domain.model.HistoryItemModel
import org.melvorix.dravenor.edit_event.presentation.edit_event.EditEventFragment
import org.melvorix.dravenor.filter.presentation.HistoryAggregatorFilterFragment
import org.melvorix.dravenor.sale.presentation.dialog.confirm.ConfirmSaleDialog
import org.melvorix.dravenor_champ.sale.presentation.SaleDataModel
import org.melvorix.dravenor_champ.sale.presentation.dialog.sale.SaleDialogViewModel
import org.welvavan.app.ApplicationLoader
import router.AppScreen

/**
 * A bet history list: one row per bet (number, date, coupon type, stake, coefficient, state; number
 * and state when compact). Its view model comes from the app's bet history graph. The controls
 * above the rows pick the history type, the statuses, the period and the balance listed, open the
 * casino history's filter and make the rows compact; tapping a row offers what can be done to its
 * bet (sell it, edit its coupon, ...).
 */
class BetHistoryFragment : Fragment(R.layout.fragment_bet_history) {

    /**
     * The kind is read from the arguments on every access. valueOf throws on a missing or unknown
     * name, and newInstance always writes kind.name.
     */
    private val kind get() = BetHistoryKind.valueOf(requireArguments().getString(ARG_KIND)!!)

    /**
     * Both getters use requireContext, so they work only while the fragment is attached.
     */
    private val app get() = requireContext().applicationContext as ApplicationLoader
    private val history get() = app.couponFeature.component.draveNor

    /** The dialog shown over the screen, dismissed with the screen's view. */
    private var dialog: AlertDialog? = null

    val viewModel: BetHistoryViewModel by lazy {
        // The component is read once here, so the initializer lambda holds the component itself
        // instead of calling requireContext when it runs.
        val history = history
        ViewModelProvider(this, viewModelFactory { initializer { history.betHistoryViewModel(kind) } })[BetHistoryViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The when is exhaustive over BetHistoryKind, so a new kind must get a title here before
        // this compiles.
        view.requireViewById<TextView>(R.id.bet_history_title).setText(
            when (kind) {
                BetHistoryKind.BETS -> R.string.bet_history_bets
                BetHistoryKind.RESULTS -> R.string.bet_history_results
                BetHistoryKind.HISTORY -> R.string.bet_history_title
            }
        )
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getState().collect { show(view, it) }
            }
        }
        bindControls(view)
        // ConfirmSaleDialog is shown on childFragmentManager in sell(), and its result is handled
        // here. The !! requires the bet id to be present in the result.
        childFragmentManager.setFragmentResultListener(ConfirmSaleDialog.RESULT_KEY, viewLifecycleOwner) { _, result ->
            viewModel.sell(result.getString(ConfirmSaleDialog.KEY_BET_ID)!!)
        }
        // load runs on every view creation, including when the screen comes back from the back
        // stack.
        viewModel.load()
    }

    override fun onDestroyView() {
        // Only the last dialog assigned is dismissed, so none of the tracked dialogs outlives the
        // view whose callbacks it calls.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun bindControls(view: View) {
        val type = view.requireViewById<TextView>(R.id.bet_history_type)
        type.text = getString(R.string.bet_history_type, viewModel.type.name)
        type.setOnClickListener {
            // Only EVENTS and AUTO are offered; the dialog's index maps back into this list.
            val types = listOf(DraveNorTypeModel.EVENTS, DraveNorTypeModel.AUTO)
            choose(types.map { it.name }) {
                viewModel.setType(types[it])
                type.text = getString(R.string.bet_history_type, types[it].name)
            }
        }
        view.requireViewById<View>(R.id.bet_history_statuses).setOnClickListener {
            val items = viewModel.statusItems()
            // checked is a working copy: toggles write only to it, and only OK turns it into
            // copies of the items with the new flags. Leaving the dialog any other way leaves the
            // view model untouched. Indices match because the item order is kept.
            val checked = items.map { it.checked }.toBooleanArray()
            dialog = AlertDialog.Builder(requireContext())
                .setMultiChoiceItems(items.map { it.state.name }.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
                .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.setStatuses(items.mapIndexed { i, item -> item.copy(checked = checked[i]) }) }
                .show()
        }
        view.requireViewById<View>(R.id.bet_history_period).setOnClickListener {
            // The dialog index picks from PERIOD_DAYS, so the array resource must list the same
            // number of periods in the same order. Index 0 gives null (all time), and index 2
            // gives 7 days.
            choose(resources.getStringArray(R.array.bet_history_periods).toList()) { viewModel.setPeriod(PERIOD_DAYS[it]) }
        }
        view.requireViewById<View>(R.id.bet_history_balance).setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // When the view model has no balances to offer (null), no dialog is shown.
                val balances = viewModel.balances() ?: return@launch
                choose(balances.map { it.name }) { viewModel.switchBalance(balances[it].id) }
            }
        }
        view.requireViewById<View>(R.id.bet_history_casino_filter).setOnClickListener {
            app.getRouter().navigateTo(HistoryAggregatorFilterFragment.Screen())
        }
        // show() also sets isChecked from the state. A CompoundButton notifies only when the value
        // actually changes, so that sync calls this listener only on a real change.
        view.requireViewById<CheckBox>(R.id.bet_history_compact).setOnCheckedChangeListener { _, isChecked -> viewModel.setCompact(isChecked) }
    }

    /** Offers [names] in a dialog; a tap on one closes it and hands its index to [onChosen]. */
    private fun choose(names: List<String>, title: String? = null, onChosen: (Int) -> Unit) {
        // With no title given, setTitle(null) shows the dialog without one. The new dialog
        // replaces the reference in dialog.
        dialog = AlertDialog.Builder(requireContext()).setTitle(title).setItems(names.toTypedArray()) { _, which -> onChosen(which) }.show()
    }

    private fun showActions(item: HistoryItemModel) {
        val actions = viewModel.actions(item)
        // A bet with no allowed actions opens nothing.
        if (actions.isEmpty()) return
        choose(actions.map { getString(it.title) }) {
            when (actions[it]) {
                // SELL and EDIT first fetch their data in the view's lifecycle scope, so they are
                // cancelled if the view is destroyed. A null result does nothing.
                BetAction.SELL -> viewLifecycleOwner.lifecycleScope.launch { viewModel.saleData(item)?.let { data -> sell(item, data) } }
                BetAction.EDIT -> viewLifecycleOwner.lifecycleScope.launch { viewModel.editCoupon(item)?.let { coupon -> edit(item, coupon) } }
                BetAction.SUBSCRIBE -> viewModel.subscribe(item)
                BetAction.CANCEL_AUTO_BET -> viewModel.cancelAutoBet(item)
                BetAction.DELETE_ORDER -> viewModel.deleteOrder(item)
                BetAction.REMOVE_BONUS -> viewModel.removeBonus(item)
            }
        }
    }

    /** The sale dialog at the price [saleData]; selling asks for a confirmation, whose result sells the bet. */
    private suspend fun sell(item: HistoryItemModel, saleData: SaleDataModel) {
        val history = history
        // The key combines the bet id and the sale sum. The same pair reuses the stored view model
        // within this fragment's store, and a different bet or price gets its own.
        val sale = ViewModelProvider(this, viewModelFactory { initializer { history.saleDialogViewModel(item, false, saleData) } })
            .get("sale ${item.betId} ${saleData.currentSaleSum}", SaleDialogViewModel::class.java)
        // Waits for the first state and relies on it being Loaded.
        val model = (sale.state.first() as SaleDialogViewModel.State.Loaded).model
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(model.saleTitle)
            .setMessage(listOf(model.couponTypeLabel, model.betIdText, model.betSumText, model.coefficientText, model.creditMessage)
                .filter { it.isNotEmpty() }.joinToString("\n"))
            .setPositiveButton(R.string.bet_history_sell) { _, _ -> sale.onSaleClick() }
            .show()
        // Suspends until the sale view model's first event, expected to be SaleRequested once
        // onSaleClick runs. The confirmation is then built with the sum from that event, not the
        // one passed in.
        val requested = sale.events.first() as SaleDialogViewModel.Action.SaleRequested
        ConfirmSaleDialog().apply { component = history.saleComponentBuilder().buildSaleComponent(item, requested.lastSaleDate.currentSaleSum) }
            .show(childFragmentManager, ConfirmSaleDialog.RESULT_KEY)
    }

    /** The coupon being edited: tapping one of its events opens the edit of that event. */
    private fun edit(item: HistoryItemModel, coupon: EditedCoupon) {
        // Each label joins the game id with subName and the coefficient, dropping empty parts. For
        // example, subName "Total" with an empty coefficient gives just the id and "Total".
        choose(coupon.events.map { event ->
            getString(R.string.bet_history_coupon_event, event.gameId, listOf(event.subName, event.updateCoefFormat).filter { it.isNotEmpty() }.joinToString(" "))
        }, coupon.title) {
            // The event is opened as editable. The coupon id comes from the bet id, which must be
            // numeric for toLong.
            app.getRouter().navigateTo(EditEventFragment.Screen(coupon.events[it].gameId, coupon.events[it].isLive, true, item.betId.toLong()))
        }
    }

    private fun show(view: View, state: BetHistoryState) {
        val rows = view.requireViewById<LinearLayout>(R.id.bet_history_rows)
        val message = view.requireViewById<TextView>(R.id.bet_history_message)
        // The rows are rebuilt from scratch on every state.
        rows.removeAllViews()
        message.text = when (state) {
            BetHistoryState.Loading -> ""
            is BetHistoryState.Error -> state.message
            is BetHistoryState.Content -> {
                state.items.forEach { item ->
                    rows.addView(TextView(view.context).apply {
                        // The date is in seconds and Date takes milliseconds, so 60 becomes 60000.
                        text = if (state.compact) getString(R.string.bet_history_row_compact, item.betId, item.status.name) else getString(
                            R.string.bet_history_row, item.betId,
                            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(item.date * 1000)),
                            item.couponType.name, item.betSum.toString(), item.currencySymbol, item.coefficientString, item.status.name,
                        )
                        setOnClickListener { showActions(item) }
                    })
                }
                // Keeps the checkbox in line with the state's compact flag.
                view.requireViewById<CheckBox>(R.id.bet_history_compact).isChecked = state.compact
                // A non-empty notice wins. Otherwise an empty list shows the empty text, and a
                // list with rows shows nothing.
                state.notice.ifEmpty { if (state.items.isEmpty()) getString(R.string.bet_history_empty) else "" }
            }
        }
    }

    companion object {
        /**
         * This key is written by newInstance and read by the kind getter.
         */
        private const val ARG_KIND = "kind"
        /** The days of each period offered, all time first. */
        private val PERIOD_DAYS = listOf(null, 1, 7, 30)

        /**
         * Stores the kind's name, which the kind getter turns back with valueOf.
         */
        fun newInstance(kind: BetHistoryKind) = BetHistoryFragment().apply { arguments = bundleOf(ARG_KIND to kind.name) }
    }
}

/** A bet history screen listing what [kind] shows; only a logged-in user has one. */
class BetHistoryScreen(private val kind: BetHistoryKind) : AppScreen() {
    /**
     * The key includes the kind, so screens of different kinds get distinct keys, for example one
     * ending in ".BETS" and one in ".RESULTS".
     */
    override val screenKey: String get() = "${BetHistoryScreen::class.java.name}.$kind"

    override fun createFragment(factory: FragmentFactory) = BetHistoryFragment.newInstance(kind)

    /**
     * The router may open this screen only for a logged-in user.
     */
    override fun needAuth(): Boolean = true
}
