/*
 * Exposes the casino search fragment's layout id from app resources.
 */
package aggregatorres

import org.example.client.R

/** The casino's layouts. */
object LayoutRes {
    val fragment_aggregator_search: Int = R.layout.fragment_aggregator_search
}
