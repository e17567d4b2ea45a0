package pushfatman

/** The app's push fatman logger, handed to the main activity's graph (MainComponentFactory), which calls none of its members yet. */
class PushFatmanLogger
