/*
 * Plain JVM tests of the mapOpponent extension on OpponentResponse. Each of three responses lacks
 * one required field and must throw BadDataResponseException. A complete response with an empty
 * third argument must map its id, title and coefficient, and have a null name.
 */
package opponent.mapper

import com.melvorix.onexcore.BadDataResponseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import response.OpponentResponse

/** An opponent needs its id, name and coefficient; its other names are optional. */
class OpponentMapperTest {
    @Test
    fun anOpponentWithoutItsIdNameOrCoefficientIsBadData() {
        // Each response nulls exactly one of the first, second and fourth arguments; the third is
        // null in all of them.
        listOf(
            OpponentResponse(null, "Harbor City", null, 2.1),
            OpponentResponse(7, null, null, 2.1),
            OpponentResponse(7, "Harbor City", null, null),
        ).forEach { response ->
            assertThrows(BadDataResponseException::class.java) { response.mapOpponent(null, false) }
        }
    }

    @Test
    fun anOpponentWithoutOtherNamesHasNoName() {
        // Both tests pass the same arguments, null and false, to mapOpponent.
        val opponent = OpponentResponse(7, "Harbor City", emptyList(), 2.1).mapOpponent(null, false)
        // The id 7 comes out as a Long, and the coefficient is read through its value.
        assertEquals(Triple(7L, "Harbor City", 2.1), Triple(opponent.id, opponent.title, opponent.coefficient.value))
        assertNull(opponent.name)
    }
}
