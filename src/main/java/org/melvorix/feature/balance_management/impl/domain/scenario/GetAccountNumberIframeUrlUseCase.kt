/*
 * Forwards the given host to AccountNumberRepository and returns the iframe URL it yields, with no
 * checks or changes.
 */
package org.melvorix.feature.balance_management.impl.domain.scenario

import accountnumber.AccountNumberRepository

class GetAccountNumberIframeUrlUseCase(
    private val accountNumberRepository: AccountNumberRepository
) {
    suspend fun getAccountNumberIframeUrl(host: String): String {
        return accountNumberRepository.getAccountNumberIframeUrl(host)
    }
}
