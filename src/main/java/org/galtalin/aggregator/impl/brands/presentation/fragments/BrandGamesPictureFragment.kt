/*
 * Draws the brand games header inside BrandGamesFragment from that parent's view model, reached
 * through BrandGamesViewModelHolder. Its own injection supplies only resourceManager, from a
 * component built for the parent's productId. Hosted by any other parent, the casts throw
 * ClassCastException.
 */
package org.galtalin.aggregator.impl.brands.presentation.fragments

import aggregator.brands.di.BrandGamesViewModelHolder
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import org.example.client.R
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import org.melvorix.ui_common.utils.observeWithLifecycle
import resources.ResourceManager

/** The brand games' picture header: the brand's picture, name and number of games, from the screen it is shown in. */
class BrandGamesPictureFragment : Fragment(R.layout.fragment_brand_games_picture) {
    lateinit var resourceManager: ResourceManager

    /**
     * The parent is looked up again on each access, and the view model is never cached here.
     */
    private val holder: BrandGamesViewModelHolder get() = requireParentFragment() as BrandGamesViewModelHolder

    override fun onAttach(context: Context) {
        // The parent adds this child in its onViewCreated, so the parent's arguments are already
        // readable at this point.
        val productId = (requireParentFragment() as BrandGamesFragment).productId
        aggregatorComponent().brandGamesComponentProvider.createComponent(productId).injectPictureFragment(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = BrandGamesPictureViewBinding(view)
        holder.getViewModel().getState().observeWithLifecycle(this) { state ->
            binding.title.text = state.name
            binding.picture.contentDescription = state.name
            // While loading, the count stays empty so no zero shows early. After an error, loading
            // is false and the list is empty, so a count of 0 is shown.
            binding.gamesCount.text = if (state.loading) "" else resourceManager.getString(R.string.casino_brand_games_count, state.games.size)
        }
    }
}
