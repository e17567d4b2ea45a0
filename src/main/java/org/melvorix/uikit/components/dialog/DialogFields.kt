package org.melvorix.uikit.components.dialog

import java.io.Serializable

/**
 * What an alert dialog shows: its title and text, the texts of its buttons (an empty text leaves
 * the button out), an optional check box, the key under which it answers its buttons' clicks and
 * the kind of alert.
 */
data class DialogFields(
    val title: String,
    val subtitle: String = "",
    val positiveButtonText: String = "",
    val negativeButtonText: String = "",
    val checkBoxText: String = "",
    val requestKey: String? = null,
    val alertType: AlertType = AlertType.WARNING,
) : Serializable

/** The kind of an alert dialog; it sets the dialog's icon. */
enum class AlertType {
    WARNING,
}
