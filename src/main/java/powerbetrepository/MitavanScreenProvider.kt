package powerbetrepository

import powerbetmodel.MitavanScreenModel

/** Reads the power-bet screen's model. */
interface MitavanScreenProvider {
    fun getScreenModel(): MitavanScreenModel
}
