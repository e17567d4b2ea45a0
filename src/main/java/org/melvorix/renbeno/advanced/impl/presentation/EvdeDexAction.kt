/*
 * Sealed set of singleton click events the screen reports, so a when over them needs no else
 * branch.
 */
package org.melvorix.renbeno.advanced.impl.presentation

sealed interface EvdeDexAction {
    object BackClick : EvdeDexAction
    object RefreshClick : EvdeDexAction

    object ShareClick : EvdeDexAction

    object InfoClick : EvdeDexAction
    object FavoriteClick : EvdeDexAction

    object ReloadClick : EvdeDexAction
}
