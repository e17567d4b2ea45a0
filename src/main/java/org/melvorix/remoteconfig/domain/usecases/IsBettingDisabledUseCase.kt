package org.melvorix.remoteconfig.domain.usecases

/**
 * Whether the remote config turns betting off in this app.
 */
class IsBettingDisabledUseCase(private val getRemoteConfigUseCase: GetRemoteConfigUseCase) {
    operator fun invoke(): Boolean = getRemoteConfigUseCase().isBettingDisabled
}
