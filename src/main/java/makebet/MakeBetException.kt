package makebet

/** The back end refused the bet; [message] says why, as the back end put it. */
class MakeBetException(message: String) : Exception(message)
