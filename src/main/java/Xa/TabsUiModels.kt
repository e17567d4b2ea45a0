package Xa

import Ua.DeleteOrderUseCase

/** The row with the app's [version]. */
data class AppVersionTabsUiModel(val version: String) : DeleteOrderUseCase

/** A plain row [id] with its [title]. */
data class SimpleCellTabsUiModel(val id: Int, val title: String) : DeleteOrderUseCase

/** A row [id] with a switch, on when [checked]. */
data class ToggleTabsUiModel(val id: Int, val title: String, val checked: Boolean) : DeleteOrderUseCase

/** A row [id] with a [status] at its end, [isPositive] when the status is a good one. */
data class WithStateStatusTabsUiModel(val id: Int, val title: String, val status: String, val isPositive: Boolean) : DeleteOrderUseCase

/** A row [id] with a [subtitle] under its title. */
data class WithSubTitleTabsUiModel(val id: Int, val title: String, val subtitle: String) : DeleteOrderUseCase
