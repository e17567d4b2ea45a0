package ostypes

/** The system of the device an operation came from, by the back end's [code]. */
enum class OsType(val code: Int) { ANDROID(1), IOS(2), WEB(3) }

/** The system of the back end's [code]; null for a code the app doesn't know. */
fun toOsType(code: Int): OsType? = OsType.entries.firstOrNull { it.code == code }
