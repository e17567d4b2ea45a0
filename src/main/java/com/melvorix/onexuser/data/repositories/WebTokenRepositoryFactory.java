package com.melvorix.onexuser.data.repositories;

import com.melvorix.onexuser.domain.managers.TokenRefresher;

import dagger.internal.Factory;

import token.WebTokenService;

import zc.a_2;

/**
 * Each get() builds a new WebTokenRepository from whatever both providers return at that moment;
 * nothing is cached between calls.
 */
public final class WebTokenRepositoryFactory implements Factory<WebTokenRepository> {
  public final a_2<WebTokenService> webTokenServiceProvider;

  public final a_2<TokenRefresher> tokenRefresherProvider;

  public WebTokenRepositoryFactory(
      a_2<WebTokenService> webTokenServiceProvider,
      a_2<TokenRefresher> tokenRefresherProvider) {
    this.webTokenServiceProvider = webTokenServiceProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
  }

  public static WebTokenRepositoryFactory create(
      a_2<WebTokenService> webTokenServiceProvider,
      a_2<TokenRefresher> tokenRefresherProvider) {
    return new WebTokenRepositoryFactory(webTokenServiceProvider, tokenRefresherProvider);
  }

  public static WebTokenRepository newInstance(
      WebTokenService webTokenService, TokenRefresher tokenRefresher) {
    return new WebTokenRepository(webTokenService, tokenRefresher);
  }

  @Override
  public WebTokenRepository get() {
    // The web token service provider is resolved before the TokenRefresher one; if it throws, the
    // refresher is never requested.
    return newInstance(webTokenServiceProvider.get(), tokenRefresherProvider.get());
  }
}
