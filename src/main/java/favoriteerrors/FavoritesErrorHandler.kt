package favoriteerrors

import java.io.IOException
import org.example.client.R

/** Turns a failure of the favourites into the message shown: no connection, or the favourites could not be changed. */
class FavoritesErrorHandler {
    fun handle(throwable: Throwable, onError: (Int) -> Unit) {
        onError(if (throwable is IOException) R.string.favorites_error_network else R.string.favorites_error)
    }
}
