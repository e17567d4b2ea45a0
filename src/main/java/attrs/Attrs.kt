/*
 * Exposes four UI kit theme attribute ids from the app's R class as plain Int values, to be
 * resolved against a theme.
 */
package attrs

import org.example.client.R

/** The UI kit's theme attributes. */
object Attrs {
    val uikitBackground: Int = R.attr.uikitBackground
    val uikitBackgroundGroup: Int = R.attr.uikitBackgroundGroup
    val uikitBackgroundGroupSecondary: Int = R.attr.uikitBackgroundGroupSecondary
    val uikitSecondary: Int = R.attr.uikitSecondary
}
