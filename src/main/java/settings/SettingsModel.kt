package settings

/** A code sent by SMS: its [id] and the seconds to wait ([timer]) before asking again. */
data class SettingsModel(val id: Int, val timer: Int)
