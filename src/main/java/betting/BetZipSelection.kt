/*
 * Holds one mutable bet zip, starting from the empty zip.
 */
package betting

import org.melvorix.betting.core.zip.model.zip.BetZip

class BetZipSelection {

    var zip: BetZip = BetZip.empty()
}
