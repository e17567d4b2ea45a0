package uistate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.melvorix.statistic.main.common.domain.model.StatisticBlockWidget

/** One entry of the main statistic screen's block menu: the block, its icon and title. */
data class MenuItem(val widget: StatisticBlockWidget, @DrawableRes val icon: Int, @StringRes val title: Int)
