/*
 * Supplies the GetProfileUseCase from the FeatureComponent captured at construction, querying the
 * component again each time get() runs.
 */
package app.factory2;

import com.melvorix.onexuser.domain.usecases.GetProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetProfileUseCaseFactory implements Factory<GetProfileUseCase> {
  public final FeatureComponent component;

  public GetProfileUseCaseFactory(FeatureComponent component) {
    this.component = component;
  }

  @Override
  public GetProfileUseCase get() {
    return provideGetProfileUseCase(component);
  }

  public static GetProfileUseCaseFactory create(FeatureComponent component) {
    return new GetProfileUseCaseFactory(component);
  }

  public static GetProfileUseCase provideGetProfileUseCase(FeatureComponent component) {
    // The value is returned unchanged, or a NullPointerException is thrown if the accessor returns
    // null.
    return Preconditions.checkNotNullFromProvides(component.getProfileUseCase());
  }
}
