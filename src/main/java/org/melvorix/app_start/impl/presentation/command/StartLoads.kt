package org.melvorix.app_start.impl.presentation.command

import java.io.IOException
import retrofit2.HttpException

/**
 * Runs one load of the start; when the back end can't be reached or refuses, gives null so that
 * the start goes on with its next command.
 */
suspend fun <T> loadOrNull(load: suspend () -> T): T? = try {
    load()
} catch (error: IOException) {
    null
} catch (error: HttpException) {
    null
}
