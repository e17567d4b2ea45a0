/*
 * Supplies the GetServiceUseCase from the FeatureComponent given at construction; each get() asks
 * the component again rather than caching.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import services.GetServiceUseCase;

public final class PhoneRepositoryFactory implements Factory<GetServiceUseCase> {
  public final FeatureComponent component;

  public PhoneRepositoryFactory(FeatureComponent component) {
    this.component = component;
  }

  @Override
  public GetServiceUseCase get() {
    return providePhoneRepository(component);
  }

  public static PhoneRepositoryFactory create(FeatureComponent component) {
    return new PhoneRepositoryFactory(component);
  }

  public static GetServiceUseCase providePhoneRepository(FeatureComponent component) {
    // A null getServiceUseCase() result becomes a NullPointerException here, before any consumer
    // sees it.
    return Preconditions.checkNotNullFromProvides(component.getServiceUseCase());
  }
}
