/*
 * Specializes ViewModelComponent, aliased ViewModelFactory, to RatingStageTableViewModel; declares
 * no members.
 */
package statistic.stagetable

import org.melvorix.ui_common.viewmodel.core.ViewModelComponent as ViewModelFactory
import viewmodel.RatingStageTableViewModel

internal interface StageTableViewModel : ViewModelFactory<RatingStageTableViewModel> {
}
