package org.melvorix.coupon

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import backend.Json
import backend.Store
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melvorix.onexuser.data.user.model.ScreenType
import java.time.Duration
import org.example.client.R
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.coupon.impl.coupon.presentation.CouponFragment
import org.melvorix.coupon.impl.coupon.presentation.CouponMakeBetDialog
import org.melvorix.feature.dayexpress.impl.presentation.DayExpressDetailDialog
import org.melvorix.feature.dayexpress.impl.presentation.DayExpressFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.welvavan.app.ApplicationLoader
import testing.waitFor
import testing.waitForValue

/** The user's way to the coupon screen and its make-bet sheet from the app's start: the express link, the day express's dialog, the coupon's buttons. */
class CouponScreens {
    val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    lateinit var controller: ActivityController<ApplicationActivity>
    private val lineExpress get() = Store.objects("user", "dayExpresses").first { !it["live"].asBoolean }
    private var offered: JsonArray? = null

    fun shown() = controller.get().supportFragmentManager.findFragmentById(R.id.container)

    /** Signs [userId] in (made if the stand-in has none) with [balance] on the account. */
    fun signIn(userId: Long, balance: Double = 250.0) {
        if (Store.user(userId) == null) Store.list("core", "users").add(Json.obj("id" to userId, "login" to "coupon$userId", "currencyId" to 1, "currency" to "EUR", "balance" to balance))
        Store.user(userId)!!.addProperty("balance", balance)
        testing.signIn(userId)
    }

    /**
     * Opens the express link, puts the pre-match day express on the coupon from its dialog and opens the coupon screen from
     * it; [outcomes], where given, stand for the express's events at the back end. Returns the priced coupon screen.
     */
    fun openCoupon(vararg outcomes: BetInfo): CouponFragment {
        if (outcomes.isNotEmpty()) {
            offered = lineExpress["events"].asJsonArray
            lineExpress.add("events", JsonArray().apply {
                outcomes.forEach { outcome ->
                    add(JsonObject().apply {
                        addProperty("gameId", outcome.gameId); addProperty("sportId", 1); addProperty("groupId", outcome.groupId)
                        addProperty("typeId", outcome.betId); addProperty("param", outcome.param); addProperty("coef", outcome.betCoef)
                        addProperty("teamOne", "Home"); addProperty("teamTwo", "Away"); addProperty("betName", "W1"); addProperty("extraInfo", "")
                    })
                }
            })
        }
        val intent = Intent(app, ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.EXPRESS)
        controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        val express = shown() as DayExpressFragment
        waitForValue("the express's row") {
            (express.requireView().requireViewById<LinearLayout>(R.id.day_express_list).getChildAt(0) as? LinearLayout)?.getChildAt(0)
        }.performClick()
        val dialog = waitForValue("the express's dialog") {
            (express.childFragmentManager.findFragmentByTag(DayExpressDetailDialog.TAG) as? DayExpressDetailDialog)?.view
        }
        waitFor("its events") { dialog.requireViewById<LinearLayout>(R.id.day_express_events).childCount > 0 }
        dialog.requireViewById<View>(R.id.day_express_add).performClick()
        waitFor("the express on the coupon") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.day_express_added) }
        dialog.requireViewById<View>(R.id.day_express_open_coupon).performClick()
        return waitForValue("the priced coupon screen") {
            (shown() as? CouponFragment)?.takeIf { it.view?.text(R.id.coupon_coef)?.startsWith("Total") == true }
        }
    }

    /** Taps the coupon's make-bet button; returns the sheet once it shows the coupon priced again. */
    fun openSheet(coupon: CouponFragment): View {
        coupon.requireView().requireViewById<View>(R.id.coupon_make_bet).performClick()
        return waitForValue("the priced make-bet sheet") {
            (coupon.childFragmentManager.findFragmentByTag(CouponMakeBetDialog.TAG) as? CouponMakeBetDialog)?.view
                ?.takeIf { it.text(R.id.make_bet_sheet_coef).startsWith("Total") }
        }
    }

    /** Gives the express back its events and closes the app. */
    fun close() {
        offered?.let { lineExpress.add("events", it) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.pause().stop().destroy()
    }
}

fun View.text(id: Int): String = requireViewById<TextView>(id).text.toString()

/** The texts of the rows of the list [id] (a row of views reads as its first text). */
fun View.rows(id: Int): List<String> = requireViewById<LinearLayout>(id).let { list ->
    (0 until list.childCount).map { list.getChildAt(it) }.map { row -> ((row as? LinearLayout)?.getChildAt(0) ?: row) as TextView }.map { it.text.toString() }
}

/** Taps the button of the list [id]'s row that reads [row] (its first text) and says [button]. */
fun View.tap(id: Int, row: String, button: String) {
    val list = requireViewById<LinearLayout>(id)
    val line = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<LinearLayout>().first { (it.getChildAt(0) as TextView).text.toString() == row }
    (0 until line.childCount).map { line.getChildAt(it) as TextView }.first { it.text.toString() == button }.performClick()
}

/** Types [sum] as the sheet's stake and taps its place button. */
fun View.bet(sum: String) {
    requireViewById<EditText>(R.id.make_bet_sheet_sum).setText(sum)
    requireViewById<View>(R.id.make_bet_sheet_place).performClick()
}
