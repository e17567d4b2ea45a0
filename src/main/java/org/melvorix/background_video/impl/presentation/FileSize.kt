package org.melvorix.background_video.impl.presentation

import java.io.File

/** The bytes of the file loaded so far: 0 when there is no such file yet. */
fun File.sizeOf(): Long = if (isFile) length() else 0L
