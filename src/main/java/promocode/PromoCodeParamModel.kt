/*
 * Holds one immutable name and value pair of strings, compared by both fields.
 */
package promocode

data class PromoCodeParamModel (
    val name: String,
    val value: String
)
