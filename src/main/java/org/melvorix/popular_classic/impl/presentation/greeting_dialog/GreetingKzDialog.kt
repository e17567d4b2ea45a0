/*
 * Shows a one-off dialog whose picture follows the theme. onAttach fills viewModelFactory, the
 * view model built from it supplies darkPicture, and onViewCreated picks the drawable from that
 * value. The companion show keeps a second copy from being added under the same tag.
 */
package org.melvorix.popular_classic.impl.presentation.greeting_dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import org.example.client.R
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import org.welvavan.app.ApplicationLoader

/** The greeting shown to a user of the classic popular screen: a picture for the theme and a close button. */
class GreetingKzDialog : DialogFragment() {
    /**
     * Set from outside before first use, as GreetingKzDialogInjector does. Reading viewModel
     * before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: GreetingKzViewModel by viewModels { viewModelFactory }

    /**
     * Injection comes before super.onAttach, so the factory is in place well before onViewCreated
     * reads viewModel.
     */
    override fun onAttach(context: Context) {
        ((context.applicationContext as ApplicationLoader).applicationComponent as AppComponentImpl).greetingKzComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_greeting_kz, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<ImageView>(R.id.greeting_kz_picture).setImageResource(
            if (viewModel.darkPicture) R.drawable.greeting_kz_dark else R.drawable.greeting_kz_light
        )
        view.requireViewById<View>(R.id.greeting_kz_close).setOnClickListener { dismiss() }
    }

    companion object {
        const val TAG = "GreetingKzDialog"

        /** Shows the greeting unless it is already on screen. */
        fun show(fragmentManager: FragmentManager) {
            // findFragmentByTag finds a dialog already added under TAG, so repeated calls leave
            // one dialog on screen.
            if (fragmentManager.findFragmentByTag(TAG) == null) GreetingKzDialog().show(fragmentManager, TAG)
        }
    }
}
