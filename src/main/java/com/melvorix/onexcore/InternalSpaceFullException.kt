package com.melvorix.onexcore

/** A file to be saved is larger than the free space of the app's internal storage. */
class InternalSpaceFullException : Exception("Not enough free space in the internal storage")
