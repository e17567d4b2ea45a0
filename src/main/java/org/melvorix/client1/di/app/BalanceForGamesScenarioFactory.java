/*
 * Builds an IsBalanceForGamesSectionScenario from a BalanceFeature and a UserInteractor through
 * AppModuleProvides.INSTANCE, and throws a NullPointerException if the module returns null. The
 * class is abstract and defines no get(), so it is reached only through its static method.
 */
package org.melvorix.client1.di.app;

import balance.BalanceFeature;

import com.melvorix.onexuser.domain.user.UserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.melvorix.core.domain.usecases.balance.IsBalanceForGamesSectionScenario;

public abstract class BalanceForGamesScenarioFactory implements Factory<IsBalanceForGamesSectionScenario> {
    public static IsBalanceForGamesSectionScenario provideScenario(BalanceFeature balanceFeature, UserInteractor userInteractor) {
        return Preconditions.checkNotNullFromProvides(AppModuleProvides.INSTANCE.provideBalanceForGamesSectionScenario(balanceFeature, userInteractor));
    }
}
