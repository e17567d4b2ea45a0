/*
 * Binds the shared profile-edit screen to the TJ view model: state, save and choice callbacks pass
 * straight through to it, and the Screen opens it only for a signed-in user.
 */
package org.melvorix.personal.impl.presentation.edit_tj

import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import org.melvorix.personal.impl.di.PersonalDataComponent
import org.melvorix.personal.impl.presentation.edit.ProfileEditFragment
import router.AppScreen

/** The profile-edit screen of the TJ variant. */
class ProfileEditTjFragment : ProfileEditFragment() {
    /**
     * The factory comes from the component found through the context, so the view model is built
     * lazily on first access, once the fragment is attached.
     */
    val viewModel: ProfileEditTjViewModel by viewModels { PersonalDataComponent.of(requireContext()).profileEditTjViewModelFactory() }

    override fun state() = viewModel.getState()

    override fun onSave(values: Map<String, String>) = viewModel.onSaveClicked(values)

    override fun onChoice(values: Map<String, String>) = viewModel.onChoiceChanged(values)

    /** The TJ profile-edit screen, for a signed-in user. */
    class Screen : AppScreen() {
        override fun createFragment(factory: FragmentFactory) = ProfileEditTjFragment()

        override fun needAuth(): Boolean = true
    }
}
