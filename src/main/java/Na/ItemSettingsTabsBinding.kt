/*
 * Binds the item_settings_tabs layout. inflate builds it unattached and adds the root to parent
 * itself only when asked, so a null parent leaves it detached. requireViewById throws at once if
 * the layout has no tabsView.
 */
package Na

import C01.TabsView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.example.client.R

/** The binding of item_settings_tabs: the settings' tabs view. */
class ItemSettingsTabsBinding private constructor(private val rootView: View, val tabsView: TabsView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSettingsTabsBinding {
            val root = inflater.inflate(R.layout.item_settings_tabs, parent, false).also { if (attachToParent) parent?.addView(it) }
            return ItemSettingsTabsBinding(root, root.requireViewById<TabsView>(R.id.tabsView))
        }
    }
}
