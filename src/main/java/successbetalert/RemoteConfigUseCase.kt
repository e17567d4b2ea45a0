package successbetalert

/**
 * The remote config behind the alert after a successful bet. The bet constructor's graph takes it
 * (as its success-bet alert manager) and calls none of its members.
 */
class RemoteConfigUseCase
