package snackbar

/**
 * A message for a snackbar: its kind, its title, an optional second line, how long it stays and
 * an optional icon (a drawable resource id) before the text.
 */
data class SnackbarModel(
    val type: SnackbarType,
    val title: String,
    val message: String = "",
    val duration: SnackbarDuration = SnackbarDuration.Default,
    val drawableResId: Int? = null,
)

/** The kind of a snackbar's message; it sets the snackbar's colour. */
enum class SnackbarType {
    Error,
    Warning,
}

/** How long a snackbar stays on the screen. */
enum class SnackbarDuration(val millis: Int) {
    Default(2_750),
    Long(5_000),
}
