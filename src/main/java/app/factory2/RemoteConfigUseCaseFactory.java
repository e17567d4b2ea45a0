/*
 * Turns the GetRemoteConfigUseCase held by a FeatureComponent into an injectable dependency, with
 * get() forwarding to the static provider method.
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;

public final class RemoteConfigUseCaseFactory implements Factory<GetRemoteConfigUseCase> {
  public final FeatureComponent component;

  public RemoteConfigUseCaseFactory(FeatureComponent component) {
    this.component = component;
  }

  @Override
  public GetRemoteConfigUseCase get() {
    return provideRemoteConfigUseCase(component);
  }

  public static RemoteConfigUseCaseFactory create(FeatureComponent component) {
    return new RemoteConfigUseCaseFactory(component);
  }

  public static GetRemoteConfigUseCase provideRemoteConfigUseCase(FeatureComponent component) {
    // If the component returns null, this throws NullPointerException, so injected use cases can
    // be called without a null check.
    return Preconditions.checkNotNullFromProvides(component.getRemoteConfigUseCase());
  }
}
