package model

/** A secret question that the user may choose: its [id] and [text] in the asked language. */
data class SecretQuestion(val id: Int, val text: String)
