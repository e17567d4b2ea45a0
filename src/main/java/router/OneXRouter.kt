package router

/** The app's router under the name its navigation binding gives: code asking for [Router] gets this one object. */
typealias OneXRouter = Router
