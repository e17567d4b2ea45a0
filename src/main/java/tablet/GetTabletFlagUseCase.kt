package tablet

import android.content.Context
import org.melvorix.ui_common.utils.AndroidUtils

/** Whether the app runs on a tablet (read from the current configuration on every call). */
class GetTabletFlagUseCase(private val context: Context) {
    operator fun invoke(): Boolean = AndroidUtils.isTablet(context)
}
