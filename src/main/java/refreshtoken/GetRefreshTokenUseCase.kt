package refreshtoken

/** The session's refresh token. */
class GetRefreshTokenUseCase
