package themes

import android.content.Context
import org.example.client.R

/** The camera screen's theme: dark bars whatever the app's theme. */
@Suppress("UNUSED_PARAMETER")
fun getCameraTheme(context: Context): Int = R.style.Theme_App_Camera
