/*
 * Builds GetBannerListUseCase objects for Dagger from three providers: a BannersRepository,
 * DebugSettings and an ApiEndPoint. get() asks each provider once, in that order, and hands the
 * values to newInstance, which calls the use case constructor directly. No result is kept, so each
 * get() yields a new use case.
 */
package org.galtalin.banners.impl.domain.usecases;

import app.settings2.DebugSettings;

import bannersdomain.BannersRepository;

import endpoints.ApiEndPoint;

import javax.inject.Provider;

public final class BannerCompositeUseCaseFactory implements dagger.internal.Factory<GetBannerListUseCase> {
    /**
     * The wildcard lets a provider of any BannersRepository subtype be wired in; its value becomes
     * the first constructor argument.
     */
    public final Provider<? extends BannersRepository> firstProvider;
    public final Provider<DebugSettings> secondProvider;
    public final Provider<ApiEndPoint> thirdProvider;

    public BannerCompositeUseCaseFactory(Provider<? extends BannersRepository> firstProvider, Provider<DebugSettings> secondProvider, Provider<ApiEndPoint> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static BannerCompositeUseCaseFactory create(Provider<? extends BannersRepository> firstProvider, Provider<DebugSettings> secondProvider, Provider<ApiEndPoint> thirdProvider) {
        return new BannerCompositeUseCaseFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static GetBannerListUseCase newInstance(BannersRepository bannersRepository, DebugSettings debugSettings, ApiEndPoint apiEndPoint) {
        return new GetBannerListUseCase(bannersRepository, debugSettings, apiEndPoint);
    }

    @Override
    public GetBannerListUseCase get() {
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
