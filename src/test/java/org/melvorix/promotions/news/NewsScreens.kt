package org.melvorix.promotions.news

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvorix.onexuser.data.user.model.ScreenType
import org.example.client.R
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.promotions.news.impl.presentation.news_catalog.NewsCatalogFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The texts of [view] and its descendants, in layout order. */
internal fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** [view] and its descendants. */
internal fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

/** Idles the main looper, laying [root] out, until [done] holds or five seconds pass. */
internal fun waitFor(root: () -> View?, done: () -> Boolean) = testing.waitFor(seconds = 5) {
    root()?.let {
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 1920)
    }
    done()
}

/** The "all promotions" link. */
internal fun allPromotions(): Intent =
    Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.ALL_PROMOS)

/** Opens the news catalogue by its link, taps the banner titled [title] and gives back the intent that the tap starts. */
internal fun tapBanner(controller: ActivityController<ApplicationActivity>, title: String): Intent {
    controller.newIntent(allPromotions())
    val activity = controller.get()
    val list = { (activity.supportFragmentManager.findFragmentById(R.id.container) as? NewsCatalogFragment)?.view?.findViewById<RecyclerView>(R.id.news_catalog_list) }
    waitFor(list) { list()?.let { title in texts(it) } == true }
    views(list()!!).first { it.hasOnClickListeners() && title in texts(it) }.performClick()
    waitFor(list) { shadowOf(activity).peekNextStartedActivity() != null }
    return shadowOf(activity).nextStartedActivity
}
