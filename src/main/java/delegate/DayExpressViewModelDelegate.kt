package delegate

import expressmodels.ExpressEvent
import kotlinx.coroutines.flow.Flow
import models.DayExpressState
import org.melvorix.ui_common.viewmodel.core.ViewModelDelegate

/** A screen's day express part: puts a chosen express on the coupon (or waits for a replace) and opens the coupon. */
abstract class DayExpressViewModelDelegate : ViewModelDelegate() {
    abstract val stateFlow: Flow<DayExpressState>

    abstract fun onExpressEventAdded(expressEvent: ExpressEvent)

    abstract fun onAddExpressEventsToCouponClick(expressEvent: ExpressEvent)

    abstract fun openCoupon()

    abstract fun replaceCouponEvents()

    abstract fun resetState()
}
