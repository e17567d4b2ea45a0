/*
 * Converts a fragment's root view into its generated FragmentTvBetResultBinding, callable as a
 * plain function.
 */
package org.galtalin.aggregator.impl.tvbet.presentation.fragments

import android.view.View
import org.galtalin.aggregator.impl.databinding.FragmentTvBetResultBinding

internal object TvBetJackpotTableFragmentViewBinding : (View) -> FragmentTvBetResultBinding {
    /**
     * Bind only looks up existing child views; it inflates nothing.
     */
    override fun invoke(view: View): FragmentTvBetResultBinding = FragmentTvBetResultBinding.bind(view)
}
