/*
 * Builds StatisticViewModelDelegateImpl from a single TwoTeamHeaderDelegate. create stores the
 * provider, get() resolves it on each call, and newInstance invokes the constructor, so every
 * get() yields a new delegate wrapper.
 */
package org.melvorix.statistic.main.common.presentation.viewmodel;

import dagger.internal.Factory;
import org.melvorix.statistic.statistic_core.presentation.delegates.TwoTeamHeaderDelegate;
import javax.inject.Provider;

public final class StatisticViewModelDelegateFactory implements Factory<StatisticViewModelDelegateImpl> {
  public final Provider<TwoTeamHeaderDelegate> delegateProvider;

  public StatisticViewModelDelegateFactory(Provider<TwoTeamHeaderDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public StatisticViewModelDelegateImpl get() {
    // Whether the wrapped TwoTeamHeaderDelegate is shared between wrappers depends on how its
    // provider is bound, not on this factory.
    return newInstance(delegateProvider.get());
  }

  public static StatisticViewModelDelegateFactory create(
      Provider<TwoTeamHeaderDelegate> delegateProvider) {
    return new StatisticViewModelDelegateFactory(delegateProvider);
  }

  public static StatisticViewModelDelegateImpl newInstance(TwoTeamHeaderDelegate delegate) {
    return new StatisticViewModelDelegateImpl(delegate);
  }
}
