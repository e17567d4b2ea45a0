package com.melvorix.onexuser.domain.repositories;

import dagger.internal.Factory;

import token.TokenSource;

import zc.a_2;

public final class SessionRepositoryFactory implements Factory<SessionRepository> {
  public final a_2<TokenSource> tokenSourceProvider;

  public SessionRepositoryFactory(a_2<TokenSource> tokenSourceProvider) {
    this.tokenSourceProvider = tokenSourceProvider;
  }

  public static SessionRepositoryFactory create(a_2<TokenSource> tokenSourceProvider) {
    return new SessionRepositoryFactory(tokenSourceProvider);
  }

  /**
   * The only dependency is a TokenSource. The factory keeps nothing between get() calls, so each
   * returned repository is a distinct object.
   */
  public static SessionRepository newInstance(TokenSource tokenSource) {
    return new SessionRepository(tokenSource);
  }

  @Override
  public SessionRepository get() {
    return newInstance(tokenSourceProvider.get());
  }
}
