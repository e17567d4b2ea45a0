package org.melvorix.referral.impl.presentation.loaddata

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvorix.onexuser.domain.managers.TokenRefresher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import lottie.LottieConfigurator
import network.ServiceGenerator
import org.example.client.R
import org.melvorix.referral.impl.data.ReferralProgramApi
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.uikit.components.lottie.LottieConfig
import referraldata.ConfigService
import referraldata.ReferralProgram
import referralnavigation.ReferralProgramNavigator

/**
 * Loads the user's referral program, keeps it in the local data source and opens the program; a
 * failure is reported and leaves an error view (naming the connection when the device is offline)
 * with a retry button.
 */
class ReferralProgramLoadDataViewModel(
    private val navigator: ReferralProgramNavigator,
    private val tokenRefresher: TokenRefresher,
    private val serviceGenerator: ServiceGenerator,
    private val connectionObserver: ConnectionObserver,
    private val errorHandler: ErrorHandler,
    private val lottieConfigurator: LottieConfigurator,
    private val localDataSource: ConfigService,
) : ViewModel() {

    /** The error view to show, or null while loading. */
    val error: StateFlow<LottieConfig?> get() = errorState
    private val errorState = MutableStateFlow<LottieConfig?>(null)

    init {
        load()
    }

    /** Loads the program (again). */
    fun load() {
        errorState.value = null
        viewModelScope.launch {
            try {
                val response = tokenRefresher.runWithToken { token ->
                    serviceGenerator.getService(ReferralProgramApi::class).getInfo(token)
                }
                localDataSource.program = ReferralProgram(response.link.orEmpty(), response.invitedCount ?: 0)
                navigator.openReferralNetwork()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorHandler.handleError(e)
                errorState.value = lottieConfigurator.getLottieConfig(
                    lottieSet = LottieSet.ERROR,
                    // offline, the user is told to check the connection; else the load failed
                    messageRes = if (connectionObserver.connectionState().first()) R.string.data_retrieval_error
                    else R.string.no_connection_description,
                    buttonTextRes = R.string.referral_retry,
                    onButtonClick = ::load,
                )
            }
        }
    }
}
