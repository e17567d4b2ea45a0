package navigation

/** The app-level error handler given to the call-order screen beside the ErrorHandler that it uses. */
class AppErrorHandler
