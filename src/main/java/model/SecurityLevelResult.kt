package model

/** The account's security level: its [securityStage] and the protections that make it. */
data class SecurityLevelResult(
    val securityStage: Int,
    val phoneBound: Boolean,
    val secretQuestionSet: Boolean,
    val authenticatorEnabled: Boolean,
)
