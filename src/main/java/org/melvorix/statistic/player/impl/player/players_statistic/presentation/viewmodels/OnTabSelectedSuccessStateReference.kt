/*
 * Holds a PlayersStatisticViewModel receiver and exposes its onSuccessState as a Function1 over
 * UiPanelModel. It is built the same way as the selector variant, with the arity, owner, name and
 * signature metadata given to FunctionReferenceImpl.
 */
package org.melvorix.statistic.player.impl.player.players_statistic.presentation.viewmodels

import kotlin.jvm.internal.FunctionReferenceImpl
import uipanel.UiPanelModel

// Bound reference to PlayersStatisticViewModel.onSuccessState used when a tab is selected
internal class OnTabSelectedSuccessStateReference(obj: Any?) :
    FunctionReferenceImpl(
        1,
        obj,
        PlayersStatisticViewModel::class.java,
        "onSuccessState",
        "onSuccessState(Lorg/melvorix/ui_common/viewcomponents/views/scrollable_table/scrollable/models/UiPanelModel;)V",
        0
    ),
    Function1<UiPanelModel, Any?> {

    /**
     * Each call casts the receiver supplied to the constructor and passes the panel model straight
     * to onSuccessState. Nothing is returned beyond Unit, and a receiver of another type throws at
     * this point.
     */
    override fun invoke(p0: UiPanelModel) {
        (this.receiver as PlayersStatisticViewModel).onSuccessState(p0)
    }
}
