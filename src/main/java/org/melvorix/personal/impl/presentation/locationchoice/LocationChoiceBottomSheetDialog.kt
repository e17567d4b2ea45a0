/*
 * Shows the location choice sheet. It builds its view model from the parameters in its arguments,
 * sends each search edit to it and, on each Content state, redraws one clickable row per place.
 * Error shows a snackbar, and Chosen closes the sheet, through the router's post when a router is
 * at hand. Its members come from the component in onAttach.
 */
package org.melvorix.personal.impl.presentation.locationchoice

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navbar.RouterHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.example.client.R
import org.melvorix.personal.api.presentation.model.location_params.LocationChoiceScreenParams
import org.melvorix.personal.impl.di.PersonalDataComponent
import snackbar.SnackbarManager
import snackbar.SnackbarModel
import snackbar.SnackbarType

/** The bottom sheet to choose a country, region or city, with a search over the names. */
class LocationChoiceBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Nullable and filled by injection; when it is absent the error snackbar is skipped.
     */
    @JvmField
    var snackbarManager: SnackbarManager? = null

    @JvmField
    var routerHolder: RouterHolder? = null

    /**
     * Read from the arguments on each access; the sheet must be created through newInstance, or
     * this throws.
     */
    val params: LocationChoiceScreenParams
        get() = requireArguments().getSerializable(KEY_PARAMS) as LocationChoiceScreenParams

    /**
     * Built lazily on first access, which comes after attach, so requireContext and params are
     * available.
     */
    val viewModel: LocationChoiceViewModel by viewModels { PersonalDataComponent.of(requireContext()).locationChoiceViewModelFactory(params) }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are set before later callbacks read
        // them.
        PersonalDataComponent.of(context).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_location_choice, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rows = view.requireViewById<LinearLayout>(R.id.location_choice_rows)
        // Fires on every edit; the view model ignores a query equal to the one it saved.
        view.requireViewById<EditText>(R.id.location_choice_search).doAfterTextChanged { viewModel.onQueryChanged(it?.toString().orEmpty()) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least started, so rows are not drawn into a
            // stopped sheet.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getState().collect { state ->
                    rows.removeAllViews()
                    when (state) {
                        is LocationChoiceState.Content -> state.locations.forEach { location ->
                            rows.addView(TextView(view.context).apply {
                                text = location.title
                                setOnClickListener { viewModel.onLocationClicked(location) }
                            })
                        }
                        is LocationChoiceState.Error ->
                            snackbarManager?.showSnackbar(SnackbarModel(SnackbarType.Error, getString(R.string.location_choice_error), state.message), this@LocationChoiceBottomSheetDialog)
                        // dismissAllowingStateLoss does not throw once the state is saved; with a
                        // router the dismissal is posted through it, and without a holder or
                        // router it runs at once.
                        LocationChoiceState.Chosen -> routerHolder?.getRouter()?.post { dismissAllowingStateLoss() } ?: dismissAllowingStateLoss()
                        LocationChoiceState.Loading -> Unit
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "LocationChoiceBottomSheetDialog"
        private const val KEY_PARAMS = "params"

        /** A sheet offering what [params] say. */
        fun newInstance(params: LocationChoiceScreenParams) = LocationChoiceBottomSheetDialog().apply { arguments = bundleOf(KEY_PARAMS to params) }
    }
}
