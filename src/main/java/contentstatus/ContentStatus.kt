package contentstatus

/** Where a screen's content stands: loading, shown, empty, or failed to load. */
enum class ContentStatus { LOADING, CONTENT, EMPTY, ERROR }
