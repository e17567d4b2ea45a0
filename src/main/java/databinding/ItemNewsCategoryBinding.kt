package databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import org.example.client.R

/** The view binding of `item_news_category.xml`: a category's title, its "view all" link and its banners. */
class ItemNewsCategoryBinding private constructor(
    private val root: View,
    val tvTitle: TextView,
    val allView: TextView,
    val rvBanners: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        fun bind(view: View): ItemNewsCategoryBinding = ItemNewsCategoryBinding(
            view,
            view.requireViewById(R.id.tvTitle),
            view.requireViewById(R.id.allView),
            view.requireViewById(R.id.rvBanners),
        )
    }
}
