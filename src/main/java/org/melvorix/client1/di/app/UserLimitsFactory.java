/*
 * Supplies UserLimits built from the remote config use case and a GetUserUseCase through
 * AppModuleProvides.INSTANCE.provideUserLimits. Both providers are stored at construction and
 * resolved fresh on each get(), which also calls the module each time, so no value is cached here.
 */
package org.melvorix.client1.di.app;

import com.melvorix.onexuser.domain.usecases.GetUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import limits.UserLimits;

import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;

public final class UserLimitsFactory implements Factory<UserLimits> {
    public final Provider<GetRemoteConfigUseCase> remoteConfigProvider;
    public final Provider<GetUserUseCase> userProvider;

    public UserLimitsFactory(Provider<GetRemoteConfigUseCase> remoteConfigProvider, Provider<GetUserUseCase> userProvider) {
        this.remoteConfigProvider = remoteConfigProvider;
        this.userProvider = userProvider;
    }

    public static UserLimitsFactory create(Provider<GetRemoteConfigUseCase> remoteConfigProvider, Provider<GetUserUseCase> userProvider) {
        return new UserLimitsFactory(remoteConfigProvider, userProvider);
    }

    public static UserLimits provideLimits(GetRemoteConfigUseCase remoteConfig, GetUserUseCase user) {
        // A null UserLimits is rejected with a NullPointerException rather than injected.
        return Preconditions.checkNotNullFromProvides(AppModuleProvides.INSTANCE.provideUserLimits(remoteConfig, user));
    }

    @Override
    public UserLimits get() {
        // Following argument order, remote config is resolved before the user use case.
        return provideLimits(remoteConfigProvider.get(), userProvider.get());
    }
}
