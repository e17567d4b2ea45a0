/*
 * Exposes the generated binding's bind call as a reusable function object that maps a View to its
 * binding.
 */
package org.melvorix.swipex.impl.presentation.swipex

import android.view.View
import org.melvorix.swipex.impl.databinding.SwipexFragmentBinding

internal object SwipexFragmentBinder : (View) -> SwipexFragmentBinding {
    override fun invoke(view: View): SwipexFragmentBinding = SwipexFragmentBinding.bind(view)
}
