package cb

/** What the user does on the settings tabs screen. */
sealed interface SettingsAction {
    /** A tap. */
    sealed interface Click : SettingsAction {
        data object NavigationBarFirstItem : Click
        data object NavigationBarSecondItem : Click
        data object DeleteAccount : Click
        data object LogOut : Click
        /** A tap on the row [id]. */
        data class Item(val id: Int) : Click
    }

    /** The switch of row [id] turned to [checked]. */
    data class Toggle(val id: Int, val checked: Boolean) : SettingsAction

    /** The account widget's [currency] chosen. */
    data class SelectCurrency(val currency: String) : SettingsAction
}
