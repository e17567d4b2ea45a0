package errors

/** The make-bet sheets' ErrorHandlerProvider; handed to the sheets, which call none of its members yet. */
class ErrorHandlerProvider
