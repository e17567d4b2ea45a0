package org.melvorix.special_event.impl.my_games.presentation.model.lottie

import org.melvorix.uikit.components.lottie.LottieConfig

/** The error view of the my-games screen: which error (if any) it stands for and what it shows. */
class MyGamesLottieStateModel(private val errorType: MyGamesLottieErrorType, private val lottieConfig: LottieConfig) {
    fun getErrorType(): MyGamesLottieErrorType = errorType

    fun getLottieConfig(): LottieConfig = lottieConfig

    /** NO_ERROR when the content loaded; otherwise why it didn't. */
    enum class MyGamesLottieErrorType { NO_ERROR, NO_CONNECTION, SERVER_ERROR }
}
