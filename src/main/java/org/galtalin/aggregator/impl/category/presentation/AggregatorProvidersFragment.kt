/*
 * Lists a partition's providers and forwards a tap on one to AggregatorProvidersViewModel.
 * onAttach injects the fields. onViewCreated redraws the list each time the view-model's provider
 * list emits. newInstance stores the partition id under the same key the view-model reads from its
 * saved state.
 */
package org.galtalin.aggregator.impl.category.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import navigation.Navigator
import org.example.client.R
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import snackbar.SnackbarManager

/** The providers screen of a partition: a line per provider; a tap chooses it. */
class AggregatorProvidersFragment : Fragment(R.layout.fragment_aggregator_providers) {
    lateinit var navigator: Navigator
    lateinit var handler: SnackbarManager
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: AggregatorProvidersViewModel by viewModels { viewModelFactory }

    /** The partition whose providers the screen lists. */
    val partitionId: Long get() = requireArguments().getLong(AggregatorProvidersViewModel.PARTITION_ID)

    override fun onAttach(context: Context) {
        // Injection comes first, because viewModels reads viewModelFactory on its first use in
        // onViewCreated.
        aggregatorComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = ViewCompat.requireViewById<LinearLayout>(view, R.id.providers_list)
        // Each emission clears the list and adds one plain TextView per provider, in the
        // view-model's order.
        viewModel.getProviders().observeWithLifecycle(this) { providers ->
            list.removeAllViews()
            providers.forEach { provider ->
                list.addView(TextView(view.context).apply {
                    // A line shows the name with the game count in brackets, so a provider with 12
                    // games ends in "(12)".
                    text = "${provider.name} (${provider.gamesCount})"
                    // The chosen line is marked through the view's selected state. Whether that
                    // shows depends on the view's styling.
                    isSelected = provider.isChosen
                    // The "all providers" line carries a null id, and that null is passed on as it
                    // is.
                    setOnClickListener { viewModel.onProviderClick(provider.id) }
                })
            }
        }
    }

    companion object {
        fun newInstance(partitionId: Long) = AggregatorProvidersFragment().apply {
            arguments = Bundle().apply { putLong(AggregatorProvidersViewModel.PARTITION_ID, partitionId) }
        }
    }
}
