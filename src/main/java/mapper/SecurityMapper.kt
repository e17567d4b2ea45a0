package mapper

import model.SecretQuestion
import model.SecurityLevelResult
import remote.SecretQuestionResponse
import remote.SecurityLevelResponse

/** The security level as the back end gives it; a missing value counts as not set. */
fun mapSecurityLevelResult(response: SecurityLevelResponse): SecurityLevelResult = SecurityLevelResult(
    securityStage = response.stage ?: 0,
    phoneBound = response.phoneBound ?: false,
    secretQuestionSet = response.secretQuestionSet ?: false,
    authenticatorEnabled = response.authenticator ?: false,
)

/** A secret question; one without text keeps an empty one. */
fun mapSecretQuestion(response: SecretQuestionResponse): SecretQuestion =
    SecretQuestion(response.id ?: 0, response.text.orEmpty())
