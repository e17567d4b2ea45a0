package results

import org.melvorix.domain.betting.api.models.result.ResultsScreenType
import org.melvorix.results.impl.presentation.sports.SportsResultsScreen
import router.AppScreen

/** The app's results screen factory, handed to the main activity's graph (MainComponentFactory): a link to the results opens the sports results. */
class ResultsScreenFactory {
    fun resultsScreen(): AppScreen = SportsResultsScreen(ResultsScreenType.SPORTS)
}
