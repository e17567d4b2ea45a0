/*
 * Wraps a PlayersStatisticViewModel's onSuccessState as a one-argument function object for the
 * tab-selection path. The receiver is fixed at construction, and the arity, owner class, name and
 * signature passed to FunctionReferenceImpl describe that target.
 */
package org.melvorix.statistic.player.impl.player.players_statistic.presentation.viewmodels

import kotlin.jvm.internal.FunctionReferenceImpl
import uipanel.UiPanelModel

// Bound reference to PlayersStatisticViewModel.onSuccessState used when a selector is selected
internal class OnSelectorSelectedSuccessStateReference(obj: Any?) :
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
     * Casts the stored receiver back to PlayersStatisticViewModel and forwards the panel model. A
     * null or wrongly typed constructor argument is not rejected at construction and only fails
     * here, on the first call.
     */
    override fun invoke(p0: UiPanelModel) {
        (this.receiver as PlayersStatisticViewModel).onSuccessState(p0)
    }
}
