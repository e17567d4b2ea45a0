/*
 * A closed set of four game outcomes: TeamOne, TeamTwo, Draw or Vs.
 */
package lastgame.model

sealed interface WinnerType {
    data object TeamOne : WinnerType
    data object TeamTwo : WinnerType
    data object Draw : WinnerType
    data object Vs : WinnerType
}
