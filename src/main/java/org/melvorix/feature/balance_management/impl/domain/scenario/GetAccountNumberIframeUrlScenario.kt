/*
 * Fetches the host through GetHostUseCase and hands it to GetAccountNumberIframeUrlUseCase,
 * returning the account number iframe URL that call yields.
 */
package org.melvorix.feature.balance_management.impl.domain.scenario

import host.GetHostUseCase

class GetAccountNumberIframeUrlScenario(
    private val getAccountNumberIframeUrlUseCase: GetAccountNumberIframeUrlUseCase,
    private val getHostUseCase: GetHostUseCase
) {
    suspend operator fun invoke(): String {
        return getAccountNumberIframeUrlUseCase.getAccountNumberIframeUrl(getHostUseCase())
    }
}
