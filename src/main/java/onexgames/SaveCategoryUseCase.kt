package onexgames

/** The app's save category use case, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class SaveCategoryUseCase
