package org.melvorix.ui_common.exception

/** A downloaded file is not whole: its size differs from the size the server gave for it. */
class CorruptedFileException : Exception("The downloaded file is corrupted")
