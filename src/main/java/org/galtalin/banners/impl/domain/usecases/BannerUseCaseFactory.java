package org.galtalin.banners.impl.domain.usecases;

import bannerdata.BannerSource;

import javax.inject.Provider;

public final class BannerUseCaseFactory implements dagger.internal.Factory<BannerUseCase> {
    public final Provider<BannerSource> provider;

    public BannerUseCaseFactory(Provider<BannerSource> provider) {
        this.provider = provider;
    }

    public static BannerUseCaseFactory create(Provider<BannerSource> provider) {
        return new BannerUseCaseFactory(provider);
    }

    public static BannerUseCase newInstance(BannerSource bannersRepository) {
        return new BannerUseCase(bannersRepository);
    }

    @Override
    public BannerUseCase get() {
        // Each get() asks the provider again and constructs a new BannerUseCase; nothing is cached
        // here.
        return newInstance(this.provider.get());
    }
}
