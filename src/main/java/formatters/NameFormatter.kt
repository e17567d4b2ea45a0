package formatters

/** Tidies a name that came from the back end for showing: no outer blanks, single spaces inside. */
object NameFormatter {
    private val blanks = Regex("\\s+")

    fun format(name: String): String = name.trim().replace(blanks, " ")
}
