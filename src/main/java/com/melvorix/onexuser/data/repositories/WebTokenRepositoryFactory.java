/*
 * Supplies WebTokenRepository instances for Dagger from two providers, a WebTokenService and a
 * TokenRefresher. get() resolves both, in that order, and newInstance passes them to the
 * repository constructor. create and the constructor only store the providers.
 */
package com.melvorix.onexuser.data.repositories;

import com.melvorix.onexuser.domain.managers.TokenRefresher;

import dagger.internal.Factory;

import token.WebTokenService;

import javax.inject.Provider;

public final class WebTokenRepositoryFactory implements Factory<WebTokenRepository> {
  public final Provider<WebTokenService> webTokenServiceProvider;

  /**
   * The same TokenRefresher type is also injected into the profile, language and interactor
   * objects built in these factories. Whether they share one instance depends on its binding, not
   * on this factory.
   */
  public final Provider<TokenRefresher> tokenRefresherProvider;

  public WebTokenRepositoryFactory(
      Provider<WebTokenService> webTokenServiceProvider,
      Provider<TokenRefresher> tokenRefresherProvider) {
    this.webTokenServiceProvider = webTokenServiceProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
  }

  public static WebTokenRepositoryFactory create(
      Provider<WebTokenService> webTokenServiceProvider,
      Provider<TokenRefresher> tokenRefresherProvider) {
    return new WebTokenRepositoryFactory(webTokenServiceProvider, tokenRefresherProvider);
  }

  public static WebTokenRepository newInstance(
      WebTokenService webTokenService, TokenRefresher tokenRefresher) {
    return new WebTokenRepository(webTokenService, tokenRefresher);
  }

  @Override
  public WebTokenRepository get() {
    return newInstance(webTokenServiceProvider.get(), tokenRefresherProvider.get());
  }
}
