package org.melvorix.popular_classic.impl.presentation.greeting_dialog

import dagger.internal.Factory
import dagger.internal.Provider
import greeting.dagger.GreetingDependencyFactory
import themeusecase.GetThemeUseCase

/** Makes a new greeting view model on each get(), with an interactor on the theme use case. */
class GreetingKzViewModelFactory private constructor(
    private val interactorFactory: GreetingDependencyFactory,
) : Factory<GreetingKzViewModel> {

    override fun get(): GreetingKzViewModel = GreetingKzViewModel(interactorFactory.get())

    companion object {
        @JvmStatic
        fun create(themeProvider: Provider<GetThemeUseCase>): Provider<GreetingKzViewModel> =
            GreetingKzViewModelFactory(GreetingDependencyFactory.create(themeProvider))
    }
}
