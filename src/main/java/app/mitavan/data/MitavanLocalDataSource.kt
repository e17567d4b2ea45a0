/*
 * Holds one in-memory MitavanScreenModel, starting from MitavanScreenModel.empty().
 */
package app.mitavan.data

import powerbetmodel.MitavanScreenModel

class MitavanLocalDataSource {
    var screenModel: MitavanScreenModel = MitavanScreenModel.empty()
}
