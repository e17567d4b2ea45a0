package org.melvorix.more_less.di

import androidx.fragment.app.Fragment
import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutineDispatchers
import network.ServiceGenerator
import org.melvorix.more_less.data.MoreLessRepository
import org.melvorix.more_less.presentation.holder.MoreLessFragment
import org.melvorix.more_less.presentation.holder.MoreLessFragment_MembersInjector
import org.melvorix.ui_common.utils.ErrorHandler
import org.welvavan.app.ApplicationLoader
import promocodes.PromoCodeInfo

/** The More/Less game's graph, kept by hand as a generated component would be: one repository, a view-model factory per screen. */
class MoreLessComponent(
    serviceGenerator: ServiceGenerator,
    tokenRefresher: TokenRefresher,
    private val dispatchers: CoroutineDispatchers,
    private val errorHandler: ErrorHandler,
) {
    val repository by lazy { MoreLessRepository(serviceGenerator, tokenRefresher) }

    fun getViewModelFactory(): PromoCodeInfo.Factory = PromoCodeInfo.Factory(repository, dispatchers, errorHandler)

    fun inject(fragment: MoreLessFragment) {
        MoreLessFragment_MembersInjector.injectFactory(fragment, getViewModelFactory())
    }
}

/** The More/Less graph of the app this fragment runs in. */
fun Fragment.moreLessComponent(): MoreLessComponent =
    (requireContext().applicationContext as ApplicationLoader).applicationComponent.aggregatorComponent().moreLessComponent
