/*
 * Supplies SessionRepository instances for Dagger: get() obtains a TokenSource from the held
 * provider and passes it through newInstance to the SessionRepository constructor.
 */
package com.melvorix.onexuser.domain.repositories;

import dagger.internal.Factory;

import token.TokenSource;

import javax.inject.Provider;

public final class SessionRepositoryFactory implements Factory<SessionRepository> {
  public final Provider<TokenSource> tokenSourceProvider;

  public SessionRepositoryFactory(Provider<TokenSource> tokenSourceProvider) {
    this.tokenSourceProvider = tokenSourceProvider;
  }

  /**
   * Stores the provider only; the TokenSource is not requested until get() is called.
   */
  public static SessionRepositoryFactory create(Provider<TokenSource> tokenSourceProvider) {
    return new SessionRepositoryFactory(tokenSourceProvider);
  }

  public static SessionRepository newInstance(TokenSource tokenSource) {
    return new SessionRepository(tokenSource);
  }

  @Override
  public SessionRepository get() {
    return newInstance(tokenSourceProvider.get());
  }
}
