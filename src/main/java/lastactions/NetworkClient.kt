package lastactions

/** The last actions' item-state source, as the favourites' graph takes it. */
class NetworkClient
