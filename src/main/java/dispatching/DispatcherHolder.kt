package dispatching

/** The dispatchers holder handed to the wallet dialog's view model; it runs on the app's CoroutineDispatchers, so this holds nothing. */
class DispatcherHolder
