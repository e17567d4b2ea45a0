package com.melvorix.onexuser.domain.entity.onexgame.errors

/** Why the in-house games' back end refused a request, as its answer names it (`errorCode`); [Error] when it names none. */
enum class GamesErrorsCode {
    Error,
    GameNotAvailable,
    TwentyOneGameNotFound,
    ZentaLioGameNotFound,
    CantThrowIn,
}
