/*
 * Inflates or binds the icon row's header frame. It binds no child views, only the root
 * FrameLayout.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import org.example.client.R

/** The view binding of `table_icon.xml`: an icon row's header frame. */
class IconBinding private constructor(
    private val root: FrameLayout,
) : ViewBinding {

    override fun getRoot(): FrameLayout = root

    companion object {
        /**
         * Inflates unattached and adds the view to parent only when asked and when parent is
         * non-null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): IconBinding =
            bind(inflater.inflate(R.layout.table_icon, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * The cast throws ClassCastException if the view is not a FrameLayout.
         */
        fun bind(view: View): IconBinding = IconBinding(
            view as FrameLayout,
        )
    }
}
