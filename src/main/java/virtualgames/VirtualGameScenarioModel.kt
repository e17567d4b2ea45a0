package virtualgames

import livechamps.LiveChampModel
import sportmodels.SportSimpleModel
import topchamps.TopChampModel

/** A virtual-games category's page: its disciplines, its top live championships and its live games by championship, each loaded or failed on its own. */
data class VirtualGameScenarioModel(
    val top: Result<List<SportSimpleModel>>,
    val topChamps: Result<List<TopChampModel>>,
    val liveTop: Result<List<LiveChampModel>>,
)
