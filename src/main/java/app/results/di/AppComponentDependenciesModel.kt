/*
 * Bundles app-level connection, error, Lottie empty-state and screen-provider dependencies so they
 * pass into the results component as one argument.
 */
package app.results.di

import lottie.LottieEmptyConfigurator
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import router.AppScreensProvider

class AppComponentDependenciesModel(
    val connectionObserver: ConnectionObserver,
    val errorHandler: ErrorHandler,
    val lottieEmptyConfigurator: LottieEmptyConfigurator,
    val appScreensProvider: AppScreensProvider
)
