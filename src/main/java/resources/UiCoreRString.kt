package resources

import org.example.client.R

/** The UI core's string resources that screens name directly. */
object UiCoreRString {
    val try_again_text: Int = R.string.try_again_text
    val update_again_after: Int = R.string.update_again_after
}
