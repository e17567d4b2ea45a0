/*
 * Shows a partition's filters as check boxes and forwards each tap and button press to
 * AggregatorFiltersViewModel. The injected style type fixes the list's direction once, when the
 * view is created. Each state emission then redraws every box from the view-model's filters.
 * newInstance stores the partition id under the key the view-model reads from its saved state.
 */
package org.galtalin.aggregator.impl.category.presentation.filters

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import org.example.client.R
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import org.melvorix.remoteconfig.domain.models.AggregatorFilterScreenStyleType
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** The filters screen of a partition: a box per filter, apply and clear. */
class AggregatorFiltersFragment : Fragment(R.layout.fragment_aggregator_filters) {
    lateinit var factory: ViewModelFactory
    /**
     * Injected in onAttach and read once in onViewCreated. Later changes to it do not re-lay the
     * list.
     */
    lateinit var styleType: AggregatorFilterScreenStyleType

    val viewModel: AggregatorFiltersViewModel by viewModels { factory }

    /** The partition whose filters the screen shows. */
    val partitionId: Long get() = requireArguments().getLong(AggregatorFiltersViewModel.PARTITION_ID)

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so factory and styleType are set before
        // onViewCreated reads them.
        aggregatorComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = ViewCompat.requireViewById<LinearLayout>(view, R.id.filters_list)
        // CHIPS puts the boxes side by side. Every other style stacks them.
        list.orientation = if (styleType == AggregatorFilterScreenStyleType.CHIPS) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        ViewCompat.requireViewById<Button>(view, R.id.filters_apply).setOnClickListener { viewModel.onApplyClick() }
        ViewCompat.requireViewById<Button>(view, R.id.filters_clear).setOnClickListener { viewModel.onClearClick() }
        // The boxes are rebuilt on every emission, so the shown ticks follow the view-model's
        // state and not the box's own toggling.
        viewModel.getState().observeWithLifecycle(this) { state ->
            list.removeAllViews()
            state.filters.forEach { filter ->
                list.addView(CheckBox(view.context).apply {
                    text = filter.title
                    // isChecked is set before the listener is attached, and a click listener does
                    // not fire on a set from code, so redrawing does not toggle anything.
                    isChecked = filter.checked
                    // The view-model gets only the filter id. It decides what the new tick state
                    // is.
                    setOnClickListener { viewModel.onFilterClick(filter.id) }
                })
            }
        }
    }

    companion object {
        /**
         * The partition goes into the arguments under the view-model's key.
         */
        fun newInstance(partitionId: Long) = AggregatorFiltersFragment().apply {
            arguments = Bundle().apply { putLong(AggregatorFiltersViewModel.PARTITION_ID, partitionId) }
        }
    }
}
