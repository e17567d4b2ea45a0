package chooselanguage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.melvorix.chooselang.presentation.ChooseLanguageFragment
import router.AppScreen

/** Makes the screen where the user chooses the app's language. */
class ChooseLanguageFragmentFactory {

    /** The language list, its choices logged as the screen [screenName]'s. */
    fun create(screenName: String): Fragment = ChooseLanguageFragment.newInstance(screenName)

    /** The language list as a screen of the app's router; a guest may open it too. */
    fun screen(screenName: String): AppScreen = object : AppScreen() {
        override fun createFragment(factory: FragmentFactory): Fragment = create(screenName)

        override fun needAuth(): Boolean = false
    }
}
