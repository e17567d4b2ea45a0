package remoteconfig

import android.content.Context
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase

/** The remote config as the statistics screens take it: the config now and whether betting is off. */
class RemoteConfigRepository(
    val context: Context,
    val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    val isBettingDisabledUseCase: IsBettingDisabledUseCase,
)
