/*
 * Supplies a GameEngine by handing an ApiDependency, fetched from its provider on each get() call,
 * to AppModuleProviders.INSTANCE.provideGameEngine.
 */
package org.melvorix.client1.di.app;

import preferences.ApiDependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import engine.GameEngine;

import inject.DependencyProvider;

public final class GameEngineFactory implements Factory<GameEngine> {
  public final DependencyProvider<ApiDependency> apiDependencyProvider;

  public GameEngineFactory(DependencyProvider<ApiDependency> apiDependencyProvider) {
    this.apiDependencyProvider = apiDependencyProvider;
  }

  @Override
  public GameEngine get() {
    return provideGameEngine(apiDependencyProvider.get());
  }

  public static GameEngineFactory create(DependencyProvider<ApiDependency> apiDependencyProvider) {
    return new GameEngineFactory(apiDependencyProvider);
  }

  public static GameEngine provideGameEngine(ApiDependency apiDependency) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
    // callers of get() never receive a null engine.
    return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideGameEngine(apiDependency));
  }
}
