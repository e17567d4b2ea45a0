package statisticdictionaries

/** The app's delete statistic dictionaries use case, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class DeleteStatisticDictionariesUseCase
