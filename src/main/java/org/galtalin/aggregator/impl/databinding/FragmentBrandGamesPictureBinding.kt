/*
 * Gives typed access to the brand header's picture, title and games-count views, looked up once by
 * id in bind and kept with the root that getRoot returns.
 */
package org.galtalin.aggregator.impl.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import org.example.client.R

/** The views of the brand games' picture header (fragment_brand_games_picture). */
class FragmentBrandGamesPictureBinding private constructor(
    private val rootView: View,
    val picture: ImageView,
    val title: TextView,
    val gamesCount: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Any id missing from the inflated layout makes requireViewById throw, so bind fails at
         * once.
         */
        fun bind(view: View) = FragmentBrandGamesPictureBinding(
            view,
            ViewCompat.requireViewById(view, R.id.brand_picture),
            ViewCompat.requireViewById(view, R.id.brand_title),
            ViewCompat.requireViewById(view, R.id.brand_games_count),
        )
    }
}
