package com.melvorix.onexuser.domain.exceptions

/** The back end answered without the data asked for. */
class EmptyDataException : Exception("The answer holds no data")
