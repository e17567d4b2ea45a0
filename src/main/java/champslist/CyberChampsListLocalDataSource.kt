package champslist

import champmodels.ChampModel

/** The championships last loaded for the cyber section, kept in memory. */
class CyberChampsListLocalDataSource {
    @Volatile
    private var champs: List<ChampModel> = emptyList()

    fun putChamps(champs: List<ChampModel>) {
        this.champs = champs
    }

    fun getChamps(): List<ChampModel> = champs
}
