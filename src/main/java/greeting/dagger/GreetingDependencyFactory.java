/*
 * Builds a new GreetingInteractor from the GetThemeUseCase that the stored provider returns, once
 * for every get() call; newInstance() builds one directly from a use case already in hand, and
 * create() only wraps the provider.
 */
package greeting.dagger;

import dagger.internal.Factory;

import themeusecase.GetThemeUseCase;

public final class GreetingDependencyFactory implements Factory<GreetingInteractor> {
    public final javax.inject.Provider<GetThemeUseCase> serviceProvider;

    public GreetingDependencyFactory(javax.inject.Provider<GetThemeUseCase> provider) {
        this.serviceProvider = provider;
    }

    public static GreetingDependencyFactory create(javax.inject.Provider<GetThemeUseCase> provider) {
        return new GreetingDependencyFactory(provider);
    }

    public static GreetingInteractor newInstance(GetThemeUseCase getThemeUseCase) {
        return new GreetingInteractor(getThemeUseCase);
    }

    @Override
    public GreetingInteractor get() {
        return newInstance(this.serviceProvider.get());
    }
}
