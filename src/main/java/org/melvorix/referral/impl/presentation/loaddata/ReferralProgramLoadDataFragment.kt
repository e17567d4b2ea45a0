/*
 * Shows a centred progress bar, an error message and a retry button, all built in code, and
 * switches between them by the view model's error state. The component injects the view model
 * factory in onAttach. The view model is made from that factory the first time it is read, which
 * happens when onViewCreated starts collecting. While the view is at least started, a null config
 * shows the progress, and any other config shows its message, its button text and its click
 * action. The view model starts loading on its own and calls the navigator when loading succeeds.
 */
package org.melvorix.referral.impl.presentation.loaddata

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.welvavan.app.ApplicationLoader

/** The referral program's first screen: a progress while the program loads, an error view with a retry when it fails. */
class ReferralProgramLoadDataFragment : Fragment() {

    /** Set by the referral load-data component. */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy: the factory lambda runs on the first read, so viewModelFactory must be injected before
     * then or the lateinit read throws. The view model is kept across configuration changes.
     */
    val viewModel: ReferralProgramLoadDataViewModel by viewModels { viewModelFactory }

    /**
     * The injection runs before super.onAttach, so the factory is set before any later lifecycle
     * step can read viewModel.
     */
    override fun onAttach(context: Context) {
        ((context.applicationContext as ApplicationLoader).applicationComponent as AppComponentImpl)
            .referralProgramLoadDataComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // onViewCreated finds these views by their ids. The error views start gone, which
            // matches the view model's initial null error.
            addView(ProgressBar(context).apply { id = R.id.referral_progress })
            addView(TextView(context).apply { id = R.id.referral_error_message; visibility = View.GONE })
            addView(Button(context).apply { id = R.id.referral_error_button; visibility = View.GONE })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progress = view.requireViewById<View>(R.id.referral_progress)
        val message = view.requireViewById<TextView>(R.id.referral_error_message)
        val button = view.requireViewById<Button>(R.id.referral_error_button)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it comes back.
            // A StateFlow hands its current value to each new collection, so the views are set
            // again on every restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.error.collect { config ->
                    progress.visibility = if (config == null) View.VISIBLE else View.GONE
                    message.visibility = if (config == null) View.GONE else View.VISIBLE
                    button.visibility = message.visibility
                    if (config != null) {
                        message.setText(config.messageRes)
                        button.setText(config.buttonTextRes)
                        // Each config replaces the previous listener. The view model's config
                        // calls its load, which sets the error back to null and so brings the
                        // progress back.
                        button.setOnClickListener { config.onButtonClick() }
                    }
                }
            }
        }
    }
}
