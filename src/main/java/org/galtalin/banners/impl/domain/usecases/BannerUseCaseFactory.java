package org.galtalin.banners.impl.domain.usecases;

import bannerdata.BannerSource;

import zc.a_2;

public final class BannerUseCaseFactory implements dagger.internal.Factory<BannerUseCase> {
    public final a_2<BannerSource> provider;

    public BannerUseCaseFactory(a_2<BannerSource> provider) {
        this.provider = provider;
    }

    public static BannerUseCaseFactory create(a_2<BannerSource> provider) {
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
