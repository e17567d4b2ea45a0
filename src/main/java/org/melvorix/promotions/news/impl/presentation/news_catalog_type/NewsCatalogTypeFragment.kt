/*
 * Shows one news category's banners. onAttach builds the view-model factory from the category id
 * and title in the arguments. onViewCreated wires up the title, list and message views. While the
 * view is at least STARTED, it renders each view state and performs each navigation event. The
 * title text comes from the view model and also works as the back button. Deep links and intents
 * both pass through start, which sends the app's own intents to its launcher activity and shows an
 * error snackbar when no app takes a link.
 */
package org.melvorix.promotions.news.impl.presentation.news_catalog_type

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
import banners.presentation.BannerAdapter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.client1.features.appactivity.ApplicationActivity
import promotions.PromotionsNewsScreenFactory
import org.melvorix.promotions.news.impl.di.NewsCatalogComponent
import snackbar.SnackbarManager
import snackbar.SnackbarModel
import snackbar.SnackbarType

/** Opens the banners of the news category [categoryId] titled [title] (empty: the category's name). */
fun NewsCatalogTypeScreen(categoryId: Int, title: String): FragmentScreen =
    FragmentScreen { NewsCatalogTypeFragment.newInstance(categoryId, title) }

/** The banners of one news category, one under another; a tap opens a banner. */
class NewsCatalogTypeFragment : Fragment(R.layout.fragment_news_type) {
    /**
     * Set in onAttach. It must be set before viewModel is first read, because the lazy delegate
     * reads it only once.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Shows the screen's messages (named router by the injector that sets it). */
    lateinit var router: SnackbarManager

    /**
     * Created on first access in onViewCreated, after onAttach has set the factory.
     */
    val viewModel: NewsTypeViewModel by lazy { ViewModelProvider(this, viewModelFactory)[NewsTypeViewModel::class.java] }

    override fun onAttach(context: Context) {
        val component = NewsCatalogComponent.of(context)
        val args = requireArguments()
        NewsCatalogTypeFragmentMembersInjector.injectViewModelFactory(
            this, component.newsTypeViewModelFactory(args.getInt(ARG_CATEGORY_ID), args.getString(ARG_TITLE).orEmpty()))
        NewsCatalogTypeFragmentMembersInjector.injectRouter(this, component.snackbarManager)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.news_type_title).apply {
            // Read once when the view is built. The view model fixes its title when it is created.
            text = viewModel.title
            // Tapping the title leaves the screen through the router's exit.
            setOnClickListener { viewModel.onBackClick() }
        }
        val list = view.requireViewById<RecyclerView>(R.id.news_type_list)
        // Each tapped banner goes to the view model together with this screen's name.
        val adapter = BannerAdapter(list) { viewModel.onBannerClick(SCREEN_NAME, it) }
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        val message = view.requireViewById<TextView>(R.id.news_type_message)
        // The message is blank unless an error shows, and tapping it retries the load. If a load
        // is already running, the view model ignores the tap.
        message.setOnClickListener { viewModel.loadBanners() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs as a child coroutine because collect suspends. The navigation collector
                // below holds the repeat block open.
                launch {
                    viewModel.state().collect { state ->
                        when (state) {
                            is NewsTypeViewModel.ViewState.Content -> { message.text = ""; adapter.submitList(state.banners) }
                            is NewsTypeViewModel.ViewState.Error -> { adapter.submitList(emptyList()); message.setText(state.lottieConfig.messageRes) }
                            // Loading keeps the banners already shown and only clears the message.
                            NewsTypeViewModel.ViewState.Loading -> message.text = ""
                        }
                    }
                }
                viewModel.navigationEvents().collect { event ->
                    when (event) {
                        is NewsTypeViewModel.NavigationEvent.OpenIntent -> start(event.intent)
                        is NewsTypeViewModel.NavigationEvent.OpenDeepLink -> start(Intent(Intent.ACTION_VIEW, Uri.parse(event.deepLink)))
                    }
                }
            }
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
         * Argument keys, read back in onAttach.
         */
        private const val ARG_CATEGORY_ID = "category_id"
        private const val ARG_TITLE = "title"
        /**
         * Passed to the view model with every banner tap.
         */
        private const val SCREEN_NAME = "NewsCatalogTypeFragment"

        fun newInstance(categoryId: Int, title: String): NewsCatalogTypeFragment =
            NewsCatalogTypeFragment().apply { arguments = bundleOf(ARG_CATEGORY_ID to categoryId, ARG_TITLE to title) }
    }
}
