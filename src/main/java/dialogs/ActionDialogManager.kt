package dialogs

import android.content.Context

/**
 * Shows the app's action dialogs.
 */
class ActionDialogManager(val context: Context)
