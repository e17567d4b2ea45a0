package com.melvorix.onexcore

/** A request was refused before it was sent: its arguments can't be right. */
class BadDataArgumentsException : IllegalArgumentException("Bad request arguments")
