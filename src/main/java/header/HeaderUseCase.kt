package header

/** The header use case handed to the main statistic's view model; its header comes from the header delegate instead. */
class HeaderUseCase
