package prematchmodel

/** The title of one tab of a statistic block. */
data class TabTitleUiModel(val title: String)
