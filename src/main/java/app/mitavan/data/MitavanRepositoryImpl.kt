/*
 * Exposes the local data source's screen model through separate provider and updater interfaces.
 * Reads and writes share that one field, so a model passed to setScreenModel is what later
 * getScreenModel calls return.
 */
package app.mitavan.data

import powerbetmodel.MitavanScreenModel
import powerbetrepository.MitavanScreenProvider
import powerbetrepository.MitavanScreenUpdater

class MitavanRepositoryImpl(private val mitavanLocalDataSource: MitavanLocalDataSource) :
    MitavanScreenProvider,
    MitavanScreenUpdater {

    override fun getScreenModel(): MitavanScreenModel = mitavanLocalDataSource.screenModel

    override fun setScreenModel(mitavanScreenModel: MitavanScreenModel) {
        mitavanLocalDataSource.screenModel = mitavanScreenModel
    }
}
