/*
 * Contract for turning post-game statistics screen parameters into a Fragment.
 */
package statistic.lol

import androidx.fragment.app.Fragment
import org.melvorix.cyber.game.lol.api.LolPostGameStatScreenParams

interface LolPostGameStatScreenFactory {

    fun createFragment(params: LolPostGameStatScreenParams): Fragment

}
