package pow

/** A proof of work that the back end asks for before a sensitive change: its task token and the answer found. */
data class PowWrapper(val powToken: String, val powAnswer: String) {
    /** The answer, as the password requests name it. */
    val pow: String get() = powAnswer

    /** The back end's signed task token, as the password requests name it. */
    val powSignature: String get() = powToken
}
