package mainfeed

import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase

/** Tells whether the popular page shows its sports feed: not while the remote config turns betting off. */
class GetSportFeedEnableUseCase(private val isBettingDisabledUseCase: IsBettingDisabledUseCase) {
    operator fun invoke(): Boolean = !isBettingDisabledUseCase()
}
