/*
 * Rewrites request URLs onto the stored base domain. When no domain is stored, it recovers one
 * first and reports repeated recovery failures.
 */
package org.melvorix.client1.new_arch.domain.scenario

import android.content.Context
import api.ApiFactory
import config.DomainStorage
import org.melvorix.ui_common.utils.onDomainRecoveryFailed
import usecases.DomainAttemptsUseCase
import usecases.DomainRecoverUseCase

class DomainUrlResolver(
    private val context: Context,
    private val domainRecoverUseCase: DomainRecoverUseCase,
    private val domainAttemptsUseCase: DomainAttemptsUseCase,
) : ApiFactory {

    override fun resolveUrl(url: String): String {
        // Locking on the resolver lets only one thread recover at a time, so later callers see the
        // stored domain and take the plain replace branch.
        return synchronized(this) {
            // While no domain is stored yet, swap the default host for a recovered one
            if (DomainStorage.baseUrl == "https://base.example" || DomainStorage.baseUrl.isEmpty()) {
                runCatching {
                    val recoveredDomain = domainRecoverUseCase.invoke(url)
                    DomainStorage.baseUrl = recoveredDomain
                    return url.replace("https://base.example", DomainStorage.baseUrl)
                }.getOrElse {
                    // The failure is wrapped in an Exception. If the attempts use case returns
                    // true, the app is told recovery failed, and the URL is returned unchanged
                    // either way.
                    if (domainAttemptsUseCase.invoke(Exception(it))) {
                        onDomainRecoveryFailed(context)
                    }
                    return url
                }
            } else {
                return url.replace("https://base.example", DomainStorage.baseUrl)
            }
        }
    }
}
