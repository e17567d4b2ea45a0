/*
 * Holds the six views of one balance row found under its root view, so a bound row's children are
 * looked up once and then reused.
 */
package bindings

import android.view.View
import androidx.core.view.ViewCompat
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import org.example.client.R

/** The views of a balance row (layout change_balance_item). */
class ItemBinding(
    val root: View,
    val image: ImageView,
    val tvName: TextView,
    val tvBalance: TextView,
    val tvCurrency: TextView,
    val cbCheckBox: CheckBox,
    val divider: View,
) {
    companion object {
        /**
         * requireViewById throws when an id is missing, so a layout lacking any of the six ids
         * fails at bind time.
         */
        fun bind(view: View) = ItemBinding(
            view, ViewCompat.requireViewById<ImageView>(view, R.id.image), ViewCompat.requireViewById<TextView>(view, R.id.tvName), ViewCompat.requireViewById<TextView>(view, R.id.tvBalance),
            ViewCompat.requireViewById<TextView>(view, R.id.tvCurrency), ViewCompat.requireViewById<CheckBox>(view, R.id.cbCheckBox), ViewCompat.requireViewById<View>(view, R.id.divider),
        )
    }
}
