package tipsconfig

import android.content.Context
import androidx.annotation.ArrayRes
import tipsusecases.TipModel

/** Reads a section's tips from the app's resources: a title array and a text array of one length. */
class TipsConfigProvider(private val context: Context) {

    /** The tips whose titles are [titles] and texts [descriptions], paired in order. */
    fun tips(@ArrayRes titles: Int, @ArrayRes descriptions: Int): List<TipModel> =
        context.resources.getStringArray(titles).zip(context.resources.getStringArray(descriptions), ::TipModel)
}
