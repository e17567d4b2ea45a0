package app.ui.text

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Typing into a field with the decimal limit keeps at most the allowed digits after the point. */
@RunWith(RobolectricTestRunner::class)
class DecimalLimitFilterTest {

    @Test
    fun digitsBeyondTheLimitAreCutAndALeadingPointIsKept() {
        val seen = mutableListOf<String>()
        val field = EditText(RuntimeEnvironment.getApplication())
        field.addTextChangedListener(DecimalLimitFilter.createDecimalLimitWatcher(2) { seen += it.toString() })

        field.setText("12.3456")
        assertEquals("12.34", field.text.toString())
        field.setText(".3456")
        assertEquals(".3456", field.text.toString())
        assertEquals("12.34", seen.first())
    }
}
