package lineupdata

/** The line-up data use case handed to the main statistic's view model; the screen shows no line-up through it. */
class LineUpDataUseCase
