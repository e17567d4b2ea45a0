/*
 * Checks that ZenvaRelRowUiModel.areItemsTheSame treats a row whose coefficient changed as the
 * same item, while equals tells the two apart, and treats another row index as another item.
 */
package zenvarel

import collections.toEventList
import eventmodels.BetEvent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A market row is the same list item by its group and row index, whatever its outcomes. */
class ZenvaRelRowUiModelTest {
    /**
     * Every argument except the coefficient is fixed, so two outcomes built here differ only in
     * coef.
     */
    private fun outcome(coef: Double) = BetEvent(501, 1, 1, 1, 0.0, coef, "Northport", "Eastvale", "W1", "")

    @Test
    fun aRowWhoseCoefficientsMovedIsTheSameItemWithNewContent() {
        val before = ZenvaRelRowUiModel(listOf(outcome(1.85)).toEventList(), rowIndex = 0, marketGroupId = 1)
        val after = ZenvaRelRowUiModel(listOf(outcome(1.9)).toEventList(), rowIndex = 0, marketGroupId = 1)

        assertTrue(ZenvaRelRowUiModel.areItemsTheSame(before, after))
        assertFalse(before == after)
        assertFalse(ZenvaRelRowUiModel.areItemsTheSame(before, ZenvaRelRowUiModel(before.events, rowIndex = 1, marketGroupId = 1)))
    }
}
