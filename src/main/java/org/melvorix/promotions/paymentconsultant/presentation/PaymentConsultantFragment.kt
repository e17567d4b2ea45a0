package org.melvorix.promotions.paymentconsultant.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.promotions.paymentconsultant.presentation.PaymentConsultantViewModel.Action
import org.melvorix.promotions.paymentconsultant.presentation.PaymentConsultantViewModel.State
import org.melvorix.ui_common.utils.isFirstLoad
import org.melvorix.uikit.components.lottie_empty.LottieEmptyConfig
import org.melvorix.uikit.components.lottie_empty.LottieEmptyView
import org.welvavan.app.ApplicationLoader
import router.AppScreen

/**
 * The payment consultant's page in a web view: its link under the back end's address with the web token, group, country and
 * language; a spinner while it opens, an error with a retry, the partner's rules document, and a file picker for the page.
 */
class PaymentConsultantFragment : Fragment(R.layout.fragment_payment_consultant) {
    val viewModel: PaymentConsultantViewModel by viewModels {
        viewModelFactory {
            initializer {
                val app = requireActivity().application as ApplicationLoader
                (app.applicationComponent as AppComponentImpl).paymentConsultantViewModel(requireArguments().getString(ARG_LINK).orEmpty())
            }
        }
    }

    /** The page's file input waiting for the picked files. */
    private var pickedFiles: ValueCallback<Array<Uri>>? = null

    private val picker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        pickedFiles?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
        pickedFiles = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val web = view.requireViewById<WebView>(R.id.payment_consultant_web)
        val progress = view.requireViewById<View>(R.id.payment_consultant_progress)
        val error = view.requireViewById<LottieEmptyView>(R.id.payment_consultant_error)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.addJavascriptInterface(PageBridge(), BRIDGE)
        web.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
                pickedFiles?.onReceiveValue(null)
                pickedFiles = callback
                viewModel.openPhotoPicker()
                return true
            }
        }
        view.requireViewById<View>(R.id.payment_consultant_back).setOnClickListener { viewModel.goBack() }
        view.requireViewById<View>(R.id.payment_consultant_rules).setOnClickListener { viewModel.onOpenInformation(requireContext().filesDir) }
        view.requireViewById<View>(R.id.payment_consultant_reload).setOnClickListener { viewModel.retryOpenLink() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.observeActions().collect(::onAction) }
                viewModel.observeState().collect { state ->
                    // offline (the connection lost) or a page that can't be had shows the error; its retry refreshes and opens again
                    val lottie = (state as? State.Error)?.lottieConfig ?: (state as? State.ErrorState)?.takeIf { it.isLost }?.lottieConfig
                    error.isVisible = lottie != null
                    web.isVisible = lottie == null
                    lottie?.let { error.setConfig(LottieEmptyConfig(it.lottieSet, it.messageRes, R.string.callback_retry, viewModel::updateAfterError)) }
                    progress.isVisible = (state as? State.Progress)?.isVisible == true || state is State.WebLink
                    if (state is State.WebLink) web.loadUrl(pageUrl(state))
                }
            }
        }
        if (viewModel.isFirstLoad() || savedInstanceState == null) viewModel.start()
    }

    private fun onAction(action: Action) {
        when (action) {
            is Action.OpenFile -> startActivity(
                Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(requireContext(), requireContext().packageName + PROVIDER_SUFFIX, action.file), PDF)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
            )
            is Action.PhotoPicker -> picker.launch(
                Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, action.fileFormats),
            )
            is Action.AllowDebug -> WebView.setWebContentsDebuggingEnabled(action.allow)
        }
    }

    /** The page's address: the link with the user's web token (empty for a guest), the group, the country and the language. */
    private fun pageUrl(page: State.WebLink): String = Uri.parse(page.url).buildUpon()
        .appendQueryParameter("token", page.webToken)
        .appendQueryParameter("group", page.id.toString())
        .appendQueryParameter("country", page.countryId)
        .appendQueryParameter("lang", page.lang)
        .build().toString()

    /** What the page calls (on the web view's own thread); each call goes on to the view model on the main thread. */
    inner class PageBridge {
        @JavascriptInterface
        fun openDeeplink(deeplink: String) = onMain { viewModel.openDeeplink(deeplink) }

        @JavascriptInterface
        fun openPersonalScreen() = onMain { viewModel.openPersonalScreen() }

        @JavascriptInterface
        fun openPhotoPicker() = onMain { viewModel.openPhotoPicker() }

        @JavascriptInterface
        fun hideProgress() = onMain { viewModel.hideProgress() }

        @JavascriptInterface
        fun showError() = onMain { viewModel.showError() }

        private fun onMain(call: () -> Unit) {
            view?.post(call)
        }
    }

    companion object {
        private const val ARG_LINK = "LINK"
        /** The name the page reaches [PageBridge] by. */
        const val BRIDGE = "consultant"
        private const val PROVIDER_SUFFIX = ".provider"
        private const val PDF = "application/pdf"

        fun newInstance(link: String) = PaymentConsultantFragment().apply { arguments = Bundle().apply { putString(ARG_LINK, link) } }
    }
}

/** The payment consultant's page at [link] (a path under the back end's address) on the app's router; a guest may open it. */
class PaymentConsultantScreen(private val link: String) : AppScreen() {
    override fun needAuth(): Boolean = false

    override fun createFragment(factory: FragmentFactory): Fragment = PaymentConsultantFragment.newInstance(link)
}
