package aspectratioentity

/** One width-to-height ratio that the back end serves media in. */
data class AspectRatio(val width: Int, val height: Int)
