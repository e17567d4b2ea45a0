/*
 * Hosts the news catalogue list. It injects its view-model factory and snackbar manager from the
 * catalogue component and builds the list adapter, whose taps go to the view model. While the view
 * is at least STARTED, it renders each view state and performs each navigation event. The banner
 * id from the arguments reaches the view model only through the factory. Deep links and intents
 * from the view model both end in start, which sends the app's own intents to its launcher
 * activity and turns a missing handler into an error snackbar.
 */
package org.melvorix.promotions.news.impl.presentation.news_catalog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.client1.features.appactivity.ApplicationActivity
import promotions.PromotionsNewsScreenFactory
import org.melvorix.promotions.news.impl.di.NewsCatalogComponent
import org.melvorix.promotions.news.impl.presentation.news_catalog.adapter.NewsCatalogAdapter
import snackbar.SnackbarManager
import snackbar.SnackbarModel
import snackbar.SnackbarType

/** Opens the news catalogue; a [bannerId] above 0 opens that banner once the catalogue has loaded. */
fun NewsCatalogScreen(bannerId: Int = 0): FragmentScreen = FragmentScreen { NewsCatalogFragment.newInstance(bannerId) }

/** The news catalogue: the top banner row, then a row of each banner category with its "view all" link. */
class NewsCatalogFragment : Fragment(R.layout.fragment_news_catalog) {
    /**
     * Set in onAttach. It must be set before viewModel is first read, because the lazy delegate
     * reads it only once.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Shows the catalogue's messages (named router by the injector that sets it). */
    lateinit var router: SnackbarManager

    /**
     * Created on first access in onViewCreated, so it is read only after onAttach has set the
     * factory.
     */
    val viewModel: NewsCatalogViewModel by lazy { ViewModelProvider(this, viewModelFactory)[NewsCatalogViewModel::class.java] }

    override fun onAttach(context: Context) {
        val component = NewsCatalogComponent.of(context)
        // requireArguments throws if the fragment has no arguments, and newInstance is what sets
        // them. The banner id is read here so that the factory is built for it.
        NewsCatalogFragmentMembersInjector.injectViewModelFactory(this, component.newsCatalogViewModelFactory(requireArguments().getInt(ARG_BANNER_ID)))
        NewsCatalogFragmentMembersInjector.injectRouter(this, component.snackbarManager)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = NewsCatalogAdapter(
            bannerClick = { type, banner -> viewModel.onBannerClick(SCREEN_NAME, type, banner) },
            allViewClick = { viewModel.onBannerAdapterClick(SCREEN_NAME, it) },
        )
        view.requireViewById<RecyclerView>(R.id.news_catalog_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val message = view.requireViewById<TextView>(R.id.news_catalog_message)
        // Tapping the message, which is blank except on error, asks the view model to load the
        // banners again.
        message.setOnClickListener { viewModel.loadBanners() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // State collection runs in its own child coroutine because collect suspends. The
                // navigation collector below keeps the block open. Both stop when the view drops
                // below STARTED and restart when it returns.
                launch { viewModel.state().collect { show(adapter, message, it) } }
                viewModel.navigationEvents().collect(::navigate)
            }
        }
    }

    private fun show(adapter: NewsCatalogAdapter, message: TextView, state: NewsCatalogViewModel.ViewState) {
        when (state) {
            is NewsCatalogViewModel.ViewState.Content -> {
                message.text = ""
                // Content clears any earlier error text before the rows are replaced.
                adapter.submitList(state.list)
            }
            is NewsCatalogViewModel.ViewState.Error -> {
                // An error empties the list so that only the message shows.
                adapter.submitList(emptyList())
                message.setText(state.lottieConfig.messageRes)
            }
            // Loading keeps the rows already shown and only clears the message.
            NewsCatalogViewModel.ViewState.Loading -> message.text = ""
        }
    }

    private fun navigate(event: NewsCatalogViewModel.NavigationEvent) {
        when (event) {
            is NewsCatalogViewModel.NavigationEvent.OpenIntent -> start(event.intent)
            is NewsCatalogViewModel.NavigationEvent.OpenDeepLink -> start(Intent(Intent.ACTION_VIEW, Uri.parse(event.deepLink)))
            // Shown as a warning snackbar with the generic data-retrieval message.
            NewsCatalogViewModel.NavigationEvent.ShowCurrencySnake ->
                router.showSnackbar(SnackbarModel(SnackbarType.Warning, getString(R.string.data_retrieval_error)), this)
        }
    }

    /** Starts [intent] (one of the app's own on its launcher activity); a link that no app opens is told with a snackbar. */
    private fun start(intent: Intent) {
        try {
            startActivity(if (PromotionsNewsScreenFactory.inApp(intent)) intent.setClass(requireContext(), ApplicationActivity::class.java) else intent)
        } catch (e: ActivityNotFoundException) {
            router.showSnackbar(SnackbarModel(SnackbarType.Error, getString(R.string.data_retrieval_error)), this)
        }
    }

    companion object {
        /**
         * Key of the banner id in the arguments, read back in onAttach.
         */
        private const val ARG_BANNER_ID = "banner_id"
        /**
         * Passed to the view model with every banner tap and every view-all tap.
         */
        private const val SCREEN_NAME = "NewsCatalogFragment"

        fun newInstance(bannerId: Int): NewsCatalogFragment =
            NewsCatalogFragment().apply { arguments = bundleOf(ARG_BANNER_ID to bannerId) }
    }
}
