package navigation

/** The router provider given to the phone binding screen; it is handed the Router itself. */
class RouterProvider
