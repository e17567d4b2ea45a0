package org.melvorix.promotions.news

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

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
