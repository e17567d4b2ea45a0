package makebetsettings

/** The steps of the stake field of a make-bet screen. The bet constructor's graph takes it and calls none of its members. */
class GetMakeBetStepSettingsUseCase
