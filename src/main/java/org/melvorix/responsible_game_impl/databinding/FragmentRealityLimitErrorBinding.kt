/*
 * Holds the inflated reality-check stop layout and hands out its root view as a ViewBinding;
 * inflate is the only way to build it.
 */
package org.melvorix.responsible_game_impl.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.example.client.R

/** The views of the reality-check stop dialog (fragment_reality_limit_error). */
class FragmentRealityLimitErrorBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * No parent is given, so the root is attached nowhere.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentRealityLimitErrorBinding =
            FragmentRealityLimitErrorBinding(inflater.inflate(R.layout.fragment_reality_limit_error, null, false))
    }
}
