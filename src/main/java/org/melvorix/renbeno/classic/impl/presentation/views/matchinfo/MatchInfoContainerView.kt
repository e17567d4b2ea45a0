package org.melvorix.renbeno.classic.impl.presentation.views.matchinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import org.example.client.R
import org.melvorix.renbeno.classic.impl.presentation.models.CardIdentity
import uimodels.CardTabsStateModel
import uimodels.GameInfoStateModel
import uimodels.GameVideoStateModel

/**
 * The classic game screen's match info: the information and broadcast tabs, the teams, score,
 * period and clock, and, on the broadcast tab, what is being watched. Tab taps go to its
 * [matchInfoListener].
 */
class MatchInfoContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** What the match info tells its screen: a tab chosen, a broadcast page turned to. */
    interface MatchInfoListener {
        fun onInformationSelected()
        fun onBroadcastTabSelected()
        fun onBroadcastPositionChanged(newPosition: Int)
    }

    /** What the score card tells its screen: the information card turned to. */
    interface ScoreListener {
        fun onCardIdentityChanged(cardIdentity: CardIdentity)
    }

    var matchInfoListener: MatchInfoListener? = null

    private val teams: TextView
    private val score: TextView
    private val period: TextView
    private val timer: TextView
    private val broadcast: TextView
    private val informationTab: Button
    private val broadcastTab: Button

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_match_info_container, this)
        teams = requireViewById<TextView>(R.id.match_info_teams)
        score = requireViewById<TextView>(R.id.match_info_score)
        period = requireViewById<TextView>(R.id.match_info_period)
        timer = requireViewById<TextView>(R.id.match_info_timer)
        broadcast = requireViewById<TextView>(R.id.match_info_broadcast)
        informationTab = requireViewById<Button>(R.id.match_info_tab_information).apply {
            setOnClickListener { matchInfoListener?.onInformationSelected() }
        }
        broadcastTab = requireViewById<Button>(R.id.match_info_tab_broadcast).apply {
            setOnClickListener { matchInfoListener?.onBroadcastTabSelected() }
        }
    }

    fun setInfo(model: GameInfoStateModel) {
        teams.text = model.teams
        score.text = model.score
        period.text = model.period
        timer.text = model.timer
    }

    private var tabs: CardTabsStateModel? = null
    private var video: GameVideoStateModel? = null

    fun setTabs(model: CardTabsStateModel) {
        tabs = model
        informationTab.isSelected = model.informationSelected
        broadcastTab.isSelected = !model.informationSelected
        showBroadcast()
    }

    /** The broadcast tab: offered when there is a video or a zone. */
    fun setVideo(model: GameVideoStateModel) {
        video = model
        broadcastTab.isEnabled = model.videoAvailable || model.zoneAvailable
        showBroadcast()
    }

    /** The video (first page) or the zone, while the broadcast tab is chosen. */
    private fun showBroadcast() {
        val tabs = tabs ?: return
        val video = video ?: return
        broadcast.isVisible = !tabs.informationSelected && (video.videoAvailable || video.zoneAvailable)
        broadcast.setText(if (video.videoAvailable && tabs.broadcastPosition == 0) R.string.classic_game_video else R.string.classic_game_zone)
    }
}
