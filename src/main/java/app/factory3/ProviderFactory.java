/*
 * Builds a Gadget around a ServiceGenerator taken from the injected provider, making a new Gadget
 * on each get() call.
 */
package app.factory3;

import dagger.internal.Factory;
import di.Provider;
import network.ServiceGenerator;

public final class ProviderFactory implements Factory<Gadget> {
  public final Provider<ServiceGenerator> provider;

  public ProviderFactory(Provider<ServiceGenerator> provider) {
    this.provider = provider;
  }

  @Override
  public Gadget get() {
    // The provider is asked at call time, not at construction, so each Gadget gets whatever
    // ServiceGenerator it returns then.
    return newInstance(provider.get());
  }

  public static ProviderFactory create(Provider<ServiceGenerator> provider) {
    return new ProviderFactory(provider);
  }

  public static Gadget newInstance(ServiceGenerator serviceGenerator) {
    return new Gadget(serviceGenerator);
  }
}
