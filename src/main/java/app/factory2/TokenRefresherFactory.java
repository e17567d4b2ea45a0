/*
 * Provides the TokenRefresher held by a FeatureComponent; get() delegates to the static method,
 * which reads it from the component.
 */
package app.factory2;

import com.melvorix.onexuser.domain.managers.TokenRefresher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenRefresherFactory implements Factory<TokenRefresher> {
  public final FeatureComponent component;

  public TokenRefresherFactory(FeatureComponent component) {
    this.component = component;
  }

  @Override
  public TokenRefresher get() {
    return provideTokenRefresher(component);
  }

  public static TokenRefresherFactory create(FeatureComponent component) {
    return new TokenRefresherFactory(component);
  }

  public static TokenRefresher provideTokenRefresher(FeatureComponent component) {
    // Returns the refresher unchanged, or throws NullPointerException if the component supplies
    // null, so injected refreshers are never null.
    return Preconditions.checkNotNullFromProvides(component.tokenRefresher());
  }
}
