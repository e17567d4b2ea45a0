package pow

/** A proof of work that the back end asks for before a sensitive change: its task token and the answer found. */
data class PowWrapper(val powToken: String, val powAnswer: String)
