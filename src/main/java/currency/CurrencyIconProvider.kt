package currency

import url.UrlBuilder

/** The addresses of the currencies' icons on the back end. */
object CurrencyIconProvider {
    fun iconUrl(id: Long): String = UrlBuilder().imagePath("currencies/$id.png").build()
}
