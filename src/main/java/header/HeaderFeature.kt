package header

import org.melvorix.statistic.statistic_core.data.ShortGameRepository

/** The statistic screens' header: the games it shows, kept on the device and refreshed from the back end. */
interface HeaderFeature {
    val shortGameRepository: ShortGameRepository
}
