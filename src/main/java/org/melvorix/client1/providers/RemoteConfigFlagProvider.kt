/*
 * Exposes the remote-config featureEnabled value as a feature flag; the getter invokes
 * GetRemoteConfigUseCase on every read instead of caching it.
 */
package org.melvorix.client1.providers

import featureflags.FeatureFlagProvider
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase

class RemoteConfigFlagProvider(
    val getRemoteConfigUseCase: GetRemoteConfigUseCase
) : FeatureFlagProvider {
    override val isFeatureEnabled: Boolean
        get() = getRemoteConfigUseCase().featureEnabled
}
