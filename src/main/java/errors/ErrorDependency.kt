package errors

/** The error reporting handed to the wallet dialog's view model; it reports through the app's ErrorHandler, so this holds nothing. */
class ErrorDependency
