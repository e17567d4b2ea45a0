package bindings

import android.view.View
import androidx.core.view.ViewCompat
import org.example.client.R
import org.melvorix.uikit.components.header.Header

/** The views of a list's title row (layout change_balance_header). */
class HeaderBinding(val root: View, val header: Header) {
    companion object {
        fun bind(view: View) = HeaderBinding(view, ViewCompat.requireViewById<Header>(view, R.id.header))
    }
}
