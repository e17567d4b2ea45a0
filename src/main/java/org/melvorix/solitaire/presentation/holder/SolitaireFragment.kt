package org.melvorix.solitaire.presentation.holder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.casino.screens.GameHolderFragment
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.solitaire.domain.enums.SolitaireCardPlaceEnum
import org.melvorix.solitaire.presentation.views.SolitaireCard
import org.melvorix.solitaire.presentation.views.SolitaireView
import solitairemodels.DragCards

/** The solitaire game screen: it holds the bonus it is opened with and moves cards by the drop rules. */
class SolitaireFragment : GameHolderFragment() {

    /** The game's field, below the holder's title; its drops are moved by [move]. */
    internal lateinit var field: SolitaireView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        field = SolitaireView(view.context).apply { onMove = { dragged, target -> move(dragged, target) } }
        (view as ViewGroup).addView(field, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Drops the [dragged] cards onto [target] ([targetIsEmpty] when it is an empty place): refused
     * against the rules, else the cards take the target's place and pile; returns whether they moved.
     */
    internal fun move(dragged: List<SolitaireCard>, target: SolitaireCard, targetIsEmpty: Boolean = false): Boolean {
        if (!target.acceptDrop(DragCards(dragged), onlyCheck = false, targetIsEmpty = targetIsEmpty)) return false
        dragged.forEach {
            it.place = if (target.place == SolitaireCardPlaceEnum.KING_HOLDER) SolitaireCardPlaceEnum.PILE else target.place
            it.pileIndex = target.pileIndex
        }
        return true
    }

    companion object {
        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): SolitaireFragment = SolitaireFragment().withGame(bonus, OneXGamesType.SOLITAIRE)
    }
}
