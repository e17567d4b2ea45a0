package componentdeps

import androidx.fragment.app.Fragment
import androidx.savedstate.SavedStateRegistryOwner

/** The application that gives each feature its dependencies by their type (see [components.ComponentsHolder.dependencies]). */
typealias HasComponentDependencies = components.ComponentsHolder

/** The owner whose saved state a screen's view model keeps: the screen itself. */
fun viewModelOwner(fragment: Fragment): SavedStateRegistryOwner = fragment
