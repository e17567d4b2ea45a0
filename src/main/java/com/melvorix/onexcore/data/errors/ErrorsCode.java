package com.melvorix.onexcore.data.errors;

/**
 * The error codes of the back end's failed answers, as the app tells them apart. The HTTP-like
 * ones keep their HTTP status numbers; the others are the codes that the app and its back end
 * agree on for the betting, account and casino errors.
 */
public enum ErrorsCode {
    /** The request was malformed. */
    BadRequest(400),
    /** The user's token is wrong or has expired. */
    WrongToken(401),
    /** The request was understood but its data were rejected. */
    UnprocessableEntity(422),
    /** The resource is locked. */
    Locked(423),
    /** Too many requests in a short time. */
    TooManyRequests(429),
    /** The data sent with the request are incorrect. */
    IncorrectDataError(1001),
    /** The balance is too small for the bet. */
    InsufficientFunds(1002),
    /** The same bet has already been made. */
    BetExistsError(1003),
    /** The odds of an event of the bet are blocked. */
    CoefficientBlockCode(1004),
    /** The odds of an event of the bet have changed. */
    CoefficientChangeCode(1005),
    /** The game is locked for bets. */
    GameLocked(1006),
    /** The game is no longer live. */
    GameIsNotInLive(1007),
    /** The game is no longer in the line. */
    GameIsNotInLine(1008),
    /** The user's list of favourite casino games is full. */
    AggregatorFavoritesLimit(1009);

    private final int errorCode;

    ErrorsCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /** The number the back end sends for this error. */
    public int getErrorCode() {
        return errorCode;
    }
}
