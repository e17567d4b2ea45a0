/*
 * Produces a GameService by resolving the FatmanFeature from serviceProvider and passing it to
 * provideGame, which reads the game service through
 * FatmanFeatureProvider.Companion.getFatmanFeatureGame.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatman.FatmanFeature;
import fatmanlogger.GameService;
import javax.inject.Provider;

public final class GameFactory implements Factory<GameService> {
  public final Provider<FatmanFeature> serviceProvider;

  public GameFactory(Provider<FatmanFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static GameFactory create(Provider<FatmanFeature> serviceProvider) {
    return new GameFactory(serviceProvider);
  }

  public static GameService provideGame(FatmanFeature service) {
    // A null lookup result throws NullPointerException here, so consumers never receive null.
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeatureGame(service));
  }

  @Override
  public GameService get() {
    return provideGame(serviceProvider.get());
  }
}
