package powerbetrepository

import powerbetmodel.MitavanScreenModel

/** Replaces the power-bet screen's model. */
interface MitavanScreenUpdater {
    fun setScreenModel(mitavanScreenModel: MitavanScreenModel)
}
