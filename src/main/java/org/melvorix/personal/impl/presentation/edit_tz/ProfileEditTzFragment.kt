/*
 * Binds the shared profile-edit screen to the TZ view model: state and save pass straight through
 * to it, and the Screen opens it only for a signed-in user. The lateinit members are filled by the
 * component in onAttach.
 */
package org.melvorix.personal.impl.presentation.edit_tz

import android.content.Context
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import config.ConfigProvider
import dialogs.ActionDialogManager
import images.ImageLoader
import lottie.LottieConfigurator
import org.melvorix.personal.impl.di.PersonalDataComponent
import org.melvorix.personal.impl.presentation.edit.ProfileEditFragment
import router.AppScreen
import snackbar.SnackbarManager

/** The profile-edit screen of the TZ variant; its members come through its members injector. */
class ProfileEditTzFragment : ProfileEditFragment() {
    lateinit var actionDialogManager: ActionDialogManager
    lateinit var configProvider: ConfigProvider
    lateinit var imageLoader: ImageLoader
    lateinit var lottieConfigurator: LottieConfigurator
    lateinit var snackbarManager: SnackbarManager

    val viewModel: ProfileEditTzViewModel by viewModels { PersonalDataComponent.of(requireContext()).profileEditTzViewModelFactory() }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before any later
        // callback reads them; reading one before attach throws.
        PersonalDataComponent.of(context).inject(this)
        super.onAttach(context)
    }

    override fun state() = viewModel.getState()

    override fun onSave(values: Map<String, String>) = viewModel.onSaveClicked(values)

    /** The TZ profile-edit screen, for a signed-in user. */
    class Screen : AppScreen() {
        override fun createFragment(factory: FragmentFactory) = ProfileEditTzFragment()

        override fun needAuth(): Boolean = true
    }
}
