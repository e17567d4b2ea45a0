package dailytask

import org.galtalin.aggregator.impl.core.presentation.ViewModelDelegate

/** The daily-task widget of the user's casino page, run in its view model's scope. */
interface DailyTaskWidgetMyAggregatorViewModelDelegate : DailyTaskWidgetDelegate, ViewModelDelegate
