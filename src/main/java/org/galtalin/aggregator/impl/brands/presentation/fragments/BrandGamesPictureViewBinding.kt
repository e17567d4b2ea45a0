/*
 * Converts an inflated fragment root View into its generated binding through a stateless function
 * object.
 */
package org.galtalin.aggregator.impl.brands.presentation.fragments

import android.view.View
import org.galtalin.aggregator.impl.databinding.FragmentBrandGamesPictureBinding

internal object BrandGamesPictureViewBinding : (View) -> FragmentBrandGamesPictureBinding {
    override fun invoke(p0: View): FragmentBrandGamesPictureBinding {
        // The generated bind method throws if the view lacks required child views.
        return FragmentBrandGamesPictureBinding.bind(p0)
    }
}
