package errors

/** Marks an error that the back end reported: its message is the back end's own text, shown to the user as it is. */
interface ServerExceptionMarker
