/*
 * Builds GetSportNameUseCase for Dagger from a SportRepository provider. get() reads the provider
 * once and passes the repository to newInstance, which calls the use case constructor.
 */
package org.melvorix.renbeno.core.domain.usecases;

import dagger.internal.Factory;
import sport.SportRepository;
import javax.inject.Provider;

public final class GetSportNameUseCaseFactory implements Factory<GetSportNameUseCase> {
    /**
     * Typed as the SportRepository interface rather than a concrete class, so the Dagger binding
     * decides which implementation the provider returns.
     */
    public final Provider<SportRepository> sportRepositoryProvider;

    public GetSportNameUseCaseFactory(Provider<SportRepository> sportRepository) {
        this.sportRepositoryProvider = sportRepository;
    }

    public static GetSportNameUseCaseFactory create(Provider<SportRepository> sportRepository) {
        return new GetSportNameUseCaseFactory(sportRepository);
    }

    public static GetSportNameUseCase newInstance(SportRepository sportRepository) {
        return new GetSportNameUseCase(sportRepository);
    }

    @Override
    public GetSportNameUseCase get() {
        return newInstance(this.sportRepositoryProvider.get());
    }
}
