/*
 * Dagger factory for GetBannerByIdUseCase: get() takes one BannerSource from the stored provider
 * and passes it to newInstance, which builds the use case with it.
 */
package org.galtalin.banners.impl.domain.usecases;

import bannerdata.BannerSource;

import javax.inject.Provider;

public final class BannerUseCaseFactory implements dagger.internal.Factory<GetBannerByIdUseCase> {
    public final Provider<? extends BannerSource> provider;

    public BannerUseCaseFactory(Provider<? extends BannerSource> provider) {
        this.provider = provider;
    }

    public static BannerUseCaseFactory create(Provider<? extends BannerSource> provider) {
        return new BannerUseCaseFactory(provider);
    }

    /**
     * Can be called without Dagger when a BannerSource is already at hand, skipping the provider
     * entirely.
     */
    public static GetBannerByIdUseCase newInstance(BannerSource bannersRepository) {
        return new GetBannerByIdUseCase(bannersRepository);
    }

    @Override
    public GetBannerByIdUseCase get() {
        // Each get() asks the provider again and constructs a new GetBannerByIdUseCase; nothing is cached
        // here.
        return newInstance(this.provider.get());
    }
}
