/*
 * Gives the two cycling menu fragments view-model factories carrying the race's gameId and
 * sportId, the shared repository, the error handler and the router. The list screen also gets
 * menuScreen to build a single menu's screen from its ids. The single-menu screen takes its menuId
 * from the fragment.
 */
package statistic.cycling

import com.github.terrakok.cicerone.Screen
import javax.inject.Provider
import org.melvorix.statistic.cycling.impl.cycling_menu.data.CyclingMenuRepository
import org.melvorix.statistic.cycling.impl.cycling_menu.presentation.fragment.CyclingMenuFragment
import org.melvorix.statistic.cycling.impl.cycling_menu.presentation.fragment.CyclingMenuViewModel
import org.melvorix.statistic.cycling.impl.cycling_menu.presentation.fragment.CyclingMenusFragment
import org.melvorix.statistic.cycling.impl.cycling_menu.presentation.fragment.CyclingMenusViewModel
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory
import router.Router

/** The cycling menu screens' graph for race [gameId] of sport [sportId]: the view models of its menus and of one menu. */
class CyclingMenuComponentImpl(
    private val gameId: String,
    private val sportId: Long,
    private val repository: CyclingMenuRepository,
    private val errorHandler: ErrorHandler,
    private val router: Router,
    private val menuScreen: (gameId: String, sportId: Long, menuId: String) -> Screen,
) : CyclingMenuComponent {

    /**
     * menuId is read once, when this method runs, so the fragment must already hold it when passed
     * in.
     */
    override fun showCyclingMenu(fragment: CyclingMenuFragment) {
        val menuId = fragment.menuId
        // The Provider body runs only when something calls get on it, so a view model is built
        // only when the factory asks for this class.
        fragment.viewModelFactory = ViewModelFactory(mapOf(CyclingMenuViewModel::class.java to Provider {
            CyclingMenuViewModel(gameId, sportId, menuId, repository, errorHandler, router)
        }))
    }

    override fun showCyclingMenus(fragment: CyclingMenusFragment) {
        fragment.viewModelFactory = ViewModelFactory(mapOf(CyclingMenusViewModel::class.java to Provider {
            CyclingMenusViewModel(gameId, sportId, repository, errorHandler, router, menuScreen)
        }))
    }
}
