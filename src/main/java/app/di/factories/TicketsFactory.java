/*
 * Produces a TicketsService by resolving the FatmanFeature and passing it to provideTickets, which
 * looks up the tickets service through FatmanFeatureProvider.Companion.getFatmanFeatureTickets.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fatman.FatmanFeature;
import javax.inject.Provider;
import tickets.TicketsService;

public final class TicketsFactory implements Factory<TicketsService> {
  public final Provider<FatmanFeature> serviceProvider;

  public TicketsFactory(Provider<FatmanFeature> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static TicketsFactory create(Provider<FatmanFeature> serviceProvider) {
    // Equivalent to the constructor; serviceProvider is only stored here and is not resolved until
    // get.
    return new TicketsFactory(serviceProvider);
  }

  public static TicketsService provideTickets(FatmanFeature service) {
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeatureTickets(service));
  }

  @Override
  public TicketsService get() {
    return provideTickets(serviceProvider.get());
  }
}
