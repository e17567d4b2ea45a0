/*
 * Holds a mutable list of edited bet events that starts empty.
 */
package org.melvorix.dravenor.edit_coupon.data.datasource

import betevent.BetEventEditModel

class EditCouponItemsHolder {

    var items: List<BetEventEditModel> = listOf()
}
