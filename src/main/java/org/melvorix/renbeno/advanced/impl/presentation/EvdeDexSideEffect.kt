/*
 * One-off effects the UI performs: show, hide or dismiss the action menu dialog, or switch
 * broadcasting to another game.
 */
package org.melvorix.renbeno.advanced.impl.presentation

import org.melvorix.renbeno.action_menu.api.ActionMenuDialogParams

sealed interface EvdeDexSideEffect {
    data class ShowMenuDialog(val params: ActionMenuDialogParams) : EvdeDexSideEffect
    object HideMenuDialog : EvdeDexSideEffect

    object DismissMenuDialog : EvdeDexSideEffect

    data class UpdateBroadcasting(
        val nextGameId: Long
    ) : EvdeDexSideEffect
}
