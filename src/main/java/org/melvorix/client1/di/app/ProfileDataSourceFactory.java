/*
 * Despite its name, supplies a CountryHeaderInterceptor, built by
 * AppModuleProviders.INSTANCE.provideCountryHeaderInterceptor from a ProfileLocalDataSource.
 * ProfileStoreFactory in this package produces that same data source type. Each get() resolves the
 * data source and calls the module again, caching nothing.
 */
package org.melvorix.client1.di.app;

import com.melvorix.onexuser.data.profile.CountryHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import datasources.ProfileLocalDataSource;

public final class ProfileDataSourceFactory implements Factory<CountryHeaderInterceptor> {
    public final Provider<ProfileLocalDataSource> storeProvider;

    public ProfileDataSourceFactory(Provider<ProfileLocalDataSource> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static ProfileDataSourceFactory create(Provider<ProfileLocalDataSource> storeProvider) {
        return new ProfileDataSourceFactory(storeProvider);
    }

    public static CountryHeaderInterceptor provideDataSource(ProfileLocalDataSource store) {
        // A null interceptor becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideCountryHeaderInterceptor(store));
    }

    @Override
    public CountryHeaderInterceptor get() {
        return provideDataSource(storeProvider.get());
    }
}
