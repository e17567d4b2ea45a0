package gamecurrency

/** Turns the game currency pop-up on or off. */
class SetGameCurrencyPopUpEnabledUseCase

/** Whether the game currency pop-up is on. */
class GetGameCurrencyPopUpEnabledUseCase

/** Checks whether the game currency pop-up is to be shown. */
class CheckGameCurrencyPopUpEnabledScenario
