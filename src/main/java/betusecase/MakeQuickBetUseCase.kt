package betusecase

/** Places a quick bet. */
class MakeQuickBetUseCase
