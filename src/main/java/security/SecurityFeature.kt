package security

import com.melvorix.security.impl.data.repositories.SecurityRepositoryImpl

/** The account security feature: the account's secret question and sessions, through [securityRepository]. */
class SecurityFeature(repository: () -> SecurityRepositoryImpl) {
    val securityRepository by lazy(repository)
}
