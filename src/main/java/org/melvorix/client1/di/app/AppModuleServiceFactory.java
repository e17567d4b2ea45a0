/*
 * Supplies a ClientService to the Dagger graph by resolving four providers and handing the results
 * to AppModule.INSTANCE.provideClientService. The constructor and create only store the providers,
 * and nothing is resolved until get() runs. Each get() resolves all four again and calls the
 * module method again, and the factory itself caches nothing. provideService is the static path
 * for callers that already hold the four values.
 */
package org.melvorix.client1.di.app;

import android.content.Context;

import api.ApiConfig;

import client.ClientService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import requestparams.RequestParamsDataSource;

import javax.inject.Provider;

import org.melvorix.client.one.secret.api.Keys;

public final class AppModuleServiceFactory implements Factory<ClientService> {
    public final Provider<Context> contextProvider;
    /**
     * The field names don't follow the types: apiProvider yields a RequestParamsDataSource and
     * dataSourceProvider an ApiConfig, and they feed the api and dataSource parameters in that
     * order.
     */
    public final Provider<RequestParamsDataSource> apiProvider;
    public final Provider<ApiConfig> dataSourceProvider;
    public final Provider<Keys> keysProvider;

    public AppModuleServiceFactory(Provider<Context> contextProvider, Provider<RequestParamsDataSource> apiProvider, Provider<ApiConfig> dataSourceProvider, Provider<Keys> keysProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.keysProvider = keysProvider;
    }

    public static ClientService provideService(Context context, RequestParamsDataSource api, ApiConfig dataSource, Keys keys) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideClientService(context, api, dataSource, keys));
    }

    public static AppModuleServiceFactory create(Provider<Context> contextProvider, Provider<RequestParamsDataSource> apiProvider, Provider<ApiConfig> dataSourceProvider, Provider<Keys> keysProvider) {
        return new AppModuleServiceFactory(contextProvider, apiProvider, dataSourceProvider, keysProvider);
    }

    @Override
    public ClientService get() {
        // Java evaluates arguments left to right, so the providers are resolved in the order
        // context, api, dataSource, keys.
        return provideService(contextProvider.get(), apiProvider.get(), dataSourceProvider.get(), keysProvider.get());
    }
}
