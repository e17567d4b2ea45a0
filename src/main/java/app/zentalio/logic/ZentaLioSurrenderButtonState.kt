/*
 * Pairs whether the surrender button is shown with whether it is enabled.
 */
package app.zentalio.logic

data class ZentaLioSurrenderButtonState(
    val visibility: Boolean,
    val enable: Boolean
)
