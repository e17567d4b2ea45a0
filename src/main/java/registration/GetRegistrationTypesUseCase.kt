package registration

/** The ways a new user may register. The bet constructor's graph takes it and calls none of its members. */
class GetRegistrationTypesUseCase
