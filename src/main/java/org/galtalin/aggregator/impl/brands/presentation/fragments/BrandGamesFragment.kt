/*
 * Shows one brand's games as a list of text rows, with BrandGamesPictureFragment as a header in
 * R.id.brand_header. The brand is the productId argument. onAttach builds the brand component for
 * it and injects this fragment. The fragment implements BrandGamesViewModelHolder, so the header
 * child reads this same view model instead of owning one. State emissions rebuild the rows, and
 * the open-game events either navigate to the game or hand an action to the app router.
 */
package org.galtalin.aggregator.impl.brands.presentation.fragments

import aggregator.brands.di.BrandGamesViewModelHolder
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.navbar.RouterHolder
import org.example.client.R
import org.galtalin.aggregator.impl.brands.presentation.viewmodels.BrandGamesViewModel
import org.galtalin.aggregator.impl.core.presentation.OpenGameDelegate
import org.galtalin.aggregator.impl.core.presentation.aggregatorComponent
import org.melvorix.ui_common.utils.observeWithLifecycle
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** The games of one brand: its picture header (shown inside it) and a line per game. */
class BrandGamesFragment : Fragment(R.layout.fragment_brand_games), BrandGamesViewModelHolder {
    /**
     * This is set by injectBrandGamesFragment in onAttach.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The view model is scoped to this fragment. The child reaches it through getViewModel, so
     * both observe one instance.
     */
    private val brandViewModel: BrandGamesViewModel by viewModels { viewModelFactory }

    /** The brand whose games the screen shows. */
    val productId: Long get() = requireArguments().getLong(ARG_PRODUCT)

    /**
     * The header child calls this. Calling it before injection throws because the factory is still
     * unset.
     */
    override fun getViewModel(): BrandGamesViewModel = brandViewModel

    override fun onAttach(context: Context) {
        // A fresh component is built for productId. The header child builds one for the same id
        // from this fragment's productId.
        aggregatorComponent().brandGamesComponentProvider.createComponent(productId).injectBrandGamesFragment(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is added only on first creation, because after recreation the fragment
        // manager restores the child itself. commitNow attaches it before this method goes on.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.brand_header, BrandGamesPictureFragment()).commitNow()
        }
        val games = ViewCompat.requireViewById<LinearLayout>(view, R.id.brand_games)
        // Every state emission removes all rows and inflates one per game; 30 games mean 30 new
        // rows.
        brandViewModel.getState().observeWithLifecycle(this) { state ->
            games.removeAllViews()
            state.games.forEach { game ->
                val row = layoutInflater.inflate(R.layout.item_aggregator_category, games, false) as TextView
                row.text = game.name
                // javaClass here is the fragment's class, so analytics records the screen as
                // "BrandGamesFragment".
                row.setOnClickListener { brandViewModel.onGameClick(javaClass.simpleName, game.id) }
                games.addView(row)
            }
        }
        // Open goes through the aggregator navigator. Authorize passes its action to the
        // application's router via runAuthorized. Every other event is ignored.
        brandViewModel.openGameEvents().observeWithLifecycle(this) { event ->
            when (event) {
                is OpenGameDelegate.Event.Open -> aggregatorComponent().aggregatorNavigator.openGame(event.game)
                is OpenGameDelegate.Event.Authorize -> (requireContext().applicationContext as RouterHolder).getRouter().runAuthorized(event.action)
                else -> Unit
            }
        }
    }

    companion object {
        private const val ARG_PRODUCT = "BRAND_PRODUCT_ID"

        /**
         * The brand id is stored under ARG_PRODUCT, which is where productId reads it back.
         */
        fun newInstance(productId: Long) = BrandGamesFragment().apply { arguments = Bundle().apply { putLong(ARG_PRODUCT, productId) } }
    }
}
