package adapter

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** A pager adapter over a fixed list of [items]: one page a item, in the list's order. */
abstract class BaseFragmentStateAdapter<T>(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val items: List<T>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /** The item shown on the page at [position]. */
    fun getItem(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size
}
