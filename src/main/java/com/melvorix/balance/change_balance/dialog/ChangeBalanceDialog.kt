/*
 * Shows the balance choice as a DialogFragment driven by ChangeBalancePresenter. onAttach injects
 * the presenter and attaches it to this dialog's view-model store. onCreateView collects the
 * presenter's state into a message and a list, and a tapped row is remembered and passed to the
 * presenter. The dialog closes only when a Back command reaches its Cicerone navigator, which is
 * set only between onResume and onPause. The listener is then told the remembered balance.
 */
package com.melvorix.balance.change_balance.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import changebalance.ChangeBalanceCallbacks
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.melvorix.balance.change_balance.dialog.compose.ChangeBalanceViewModel
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.balance.model.BalanceModel
import org.melvorix.balance.model.BalanceScreenType
import org.melvorix.client1.di.app.AppComponentImpl
import org.welvavan.app.ApplicationLoader
import recycler.ListItem
import router.Router

/**
 * The balance dialog of a screen: a title and the user's balances ([ChangeBalanceDelegate] rows,
 * the screen's one checked); a tapped row becomes the screen's balance, then [listener] is told and
 * the dialog closes.
 */
class ChangeBalanceDialog : DialogFragment() {
    /**
     * The opener sets this field directly. It is in neither the arguments nor the saved state, so
     * a recreated dialog has no listener until it is set again.
     */
    @JvmField
    var listener: ChangeBalanceCallbacks.Listener? = null

    /**
     * Set by the user component's inject in onAttach.
     */
    lateinit var presenter: ChangeBalancePresenter

    /**
     * The balance tapped in this instance. It is null until a tap and is lost when the dialog is
     * made anew.
     */
    private var chosen: BalanceModel? = null

    /**
     * The dialog's navigation, kept in its view-model store beside the presenter's view model: a dialog made anew
     * (activity recreated) goes on with the same view model and so with the same router, which it navigates while resumed.
     */
    class Navigation : ViewModel() {
        /**
         * One Cicerone per Navigation instance, so the router and the navigator holder always
         * belong together.
         */
        val cicerone: Cicerone<Router> = Cicerone.create(Router())
    }

    /**
     * ViewModelProvider without a factory makes Navigation through its no-argument constructor
     * once; every later read returns the stored instance.
     */
    private val navigation: Cicerone<Router> get() = ViewModelProvider(this)[Navigation::class.java].cicerone

    /** The router the presenter closes the dialog through once the chosen balance is in force. */
    val router: Router get() = navigation.router

    /**
     * Only Back matters here; any other command is ignored.
     */
    private val navigator = object : Navigator {
        override fun applyCommands(commands: Array<out Command>) {
            if (commands.any { it is Back }) {
                // If no row was tapped in this instance, the dialog closes without telling the
                // listener.
                chosen?.let { listener?.onBalanceChanged(it) }
                // This call does not throw when the state has already been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // While no navigator is set, Cicerone holds the router's commands and applies them once
        // this call sets it again.
        navigation.getNavigatorHolder().setNavigator(navigator)
    }

    override fun onPause() {
        // The navigator is removed before super.onPause, so no command is applied to a pausing
        // dialog.
        navigation.getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    /**
     * The type is stored by enum name in newInstance. The !! throws if the argument is missing,
     * and valueOf throws on an unknown name.
     */
    val balanceScreenType: BalanceScreenType get() = BalanceScreenType.valueOf(requireArguments().getString(ARG_TYPE)!!)
    /**
     * getBoolean returns false if the argument is absent.
     */
    val isBalanceVisible: Boolean get() = requireArguments().getBoolean(ARG_VISIBLE)

    /** The list's rows while balances are shown. */
    var adapter: ChangeBalanceDelegate? = null
        /**
         * Only show replaces the adapter, once per Balances state.
         */
        private set

    override fun onAttach(context: Context) {
        ((context.applicationContext as ApplicationLoader).applicationComponent as AppComponentImpl).userComponent.inject(this)
        // super.onAttach runs between injection and attach, so the presenter exists and the
        // fragment is attached before it takes the view model from this dialog's store.
        super.onAttach(context)
        presenter.attach(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The list and the message are built in code, not inflated.
        val list = RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) }
        val message = TextView(requireContext()).apply { setPadding(48, 48, 48, 48) }
        // Collection is cancelled when the dialog's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter.state.collect { state ->
                message.visibility = if (state is ChangeBalanceViewModel.State.Balances) View.GONE else View.VISIBLE
                when (state) {
                    ChangeBalanceViewModel.State.Loading -> message.setText(R.string.change_balance_loading)
                    is ChangeBalanceViewModel.State.Error -> message.setText(R.string.change_balance_error)
                    is ChangeBalanceViewModel.State.Balances -> show(list, state)
                }
            }
        }
        return android.widget.LinearLayout(requireContext()).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(message)
            addView(list)
        }
    }

    private fun show(list: RecyclerView, state: ChangeBalanceViewModel.State.Balances) {
        // The checked balance is the one whose id equals selectedId, else the first. For example,
        // ids [1, 2] with selectedId 3 give balance 1. An empty list returns early and leaves the
        // list as it was.
        val active = state.balances.firstOrNull { it.id == state.selectedId } ?: state.balances.firstOrNull() ?: return
        // The tapped balance is recorded before the presenter is called, so it is ready when the
        // Back command arrives.
        adapter = ChangeBalanceDelegate(active) { balance ->
            chosen = balance
            presenter.onBalanceClicked(balance)
        }.apply {
            // A title header comes first, then one row per balance in state order.
            items = listOf(ListItem.HeaderItem(getString(R.string.change_balance_title))) + state.balances.map { ListItem.ModelItem(it) }
        }
        list.adapter = adapter
    }

    companion object {
        private const val ARG_TYPE = "BALANCE_SCREEN_TYPE"
        private const val ARG_VISIBLE = "IS_BALANCE_VISIBLE"

        /**
         * newInstance is the only place the arguments are set; both getters above rely on it.
         */
        fun newInstance(type: BalanceScreenType, isBalanceVisible: Boolean = true) = ChangeBalanceDialog().apply {
            arguments = bundleOf(ARG_TYPE to type.name, ARG_VISIBLE to isBalanceVisible)
        }
    }
}
