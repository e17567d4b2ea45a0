package com.melvorix.onexuser.data.models.accountchange

/** The kinds of answer a two-factor question of a data change accepts. */
enum class AnswerTypes {
    /** A code sent to the user's phone. */
    PHONE,

    /** A code sent to the user's e-mail. */
    EMAIL,

    /** A code shown by the authenticator app. */
    AUTHENTICATOR,

    /** The answer to the user's secret question. */
    SECRET_QUESTION,
}
