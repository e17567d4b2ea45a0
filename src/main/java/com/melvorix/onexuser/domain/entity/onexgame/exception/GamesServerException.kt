/*
 * Represents a games server error with a GamesErrorsCode that defaults to Error, plus checks that
 * sort codes into outcomes callers branch on.
 */
package com.melvorix.onexuser.domain.entity.onexgame.exception

import com.melvorix.onexuser.domain.entity.onexgame.errors.GamesErrorsCode

import errors.ServerExceptionMarker

class GamesServerException(
    override val message: String,
    val errorCode: GamesErrorsCode = GamesErrorsCode.Error
) : RuntimeException(), ServerExceptionMarker {

    /**
     * Error is in this list, so an exception built without an explicit code counts as game not
     * found.
     */
    fun gameNotFound(): Boolean {
        return errorCode in listOf(
            GamesErrorsCode.GameNotAvailable,
            GamesErrorsCode.Error,
            GamesErrorsCode.TwentyOneGameNotFound,
            GamesErrorsCode.ZentaLioGameNotFound
        )
    }

    fun isErrorControlTry() = errorCode == GamesErrorsCode.GameNotAvailable

    fun isNoMoreThrowableCards() = errorCode == GamesErrorsCode.CantThrowIn
}
