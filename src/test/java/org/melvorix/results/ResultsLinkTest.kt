/*
 * Drives the results screen end to end under Robolectric. It starts the fake back end, launches
 * the app activity with an extra that opens the results screen, and reads the fragment in the
 * container directly. The day control opens a date picker, and the local pick helper sets a date
 * there and confirms it. Because the list loads asynchronously, each outcome is polled with
 * waitFor. A day with no finished games is checked before a day with three, and the activity is
 * torn down at the end.
 */
package org.melvorix.results

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import com.melvorix.onexuser.data.user.model.ScreenType
import java.time.LocalDate
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.results.impl.presentation.sports.SportsResultsFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import testing.waitFor

/** The results link opens the sports results screen, which lists the finished games of the day the user picks or says there are none. */
@RunWith(RobolectricTestRunner::class)
class ResultsLinkTest {

    @Test
    fun theResultsLinkListsTheFinishedGamesOfTheDayPicked() {
        // The back end must be running before the activity is built, because the screen's loading
        // goes to it once the activity is set up.
        BackendServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java).putExtra("OPEN_SCREEN", ScreenType.RESULTS)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        // The cast runs right after setup with no wait, so the results fragment must already be in
        // the container; any other fragment throws ClassCastException.
        val screen = controller.get().supportFragmentManager.findFragmentById(R.id.container) as SportsResultsFragment
        val view = screen.requireView()
        assertEquals("Results", view.requireViewById<TextView>(R.id.results_title).text.toString())
        val day = view.requireViewById<Button>(R.id.results_day)
        // The day starts at today, in LocalDate's ISO text form, year-month-day.
        assertEquals("Day: ${LocalDate.now()}", day.text.toString())
        // message and rows are functions rather than values, so each waitFor poll reads the views
        // as they are at that moment.
        fun message() = view.requireViewById<TextView>(R.id.results_message).text.toString()
        // Every child of the list is taken as a TextView, and the rows come back in child order.
        fun rows() = view.requireViewById<LinearLayout>(R.id.results_list).let { list ->
            (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        }
        /** Picks [date] in the day control's date picker, as a user does. */
        fun pick(date: LocalDate) {
            day.performClick()
            // The click has just shown the picker, so the latest dialog is that picker; the cast
            // fails if the control shows another kind of dialog.
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            // DatePickerDialog counts months from zero, so monthValue 12 becomes 11.
            picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }

        pick(LocalDate.of(2026, 12, 13))
        // The message and the empty list must both hold in the same poll.
        waitFor("the empty day's text") { message() == "No games finished on this day" && rows().isEmpty() }
        assertEquals("Day: 2026-12-13", day.text.toString())
        pick(LocalDate.of(2026, 12, 14))
        waitFor("the day's finished games") { rows().size == 3 }
        // The rows are compared in order, so the screen's ordering is part of what is checked.
        assertEquals(listOf("Lions - Tigers 2:1 (FT)", "Hawks - Bears 0:0 (FT)", "Sharks - Wolves 3:2 (OT)"), rows())
        // Once games are listed, the message is cleared to an empty string.
        assertEquals("", message())
        controller.pause().stop().destroy()
    }
}
