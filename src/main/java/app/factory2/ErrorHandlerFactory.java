/*
 * Turns the ErrorHandler exposed by a FeatureComponent into an injectable dependency, read fresh
 * from the component per get().
 */
package app.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.melvorix.ui_common.utils.ErrorHandler;

public final class ErrorHandlerFactory implements Factory<ErrorHandler> {
  public final FeatureComponent component;

  public ErrorHandlerFactory(FeatureComponent component) {
    this.component = component;
  }

  @Override
  public ErrorHandler get() {
    return provideErrorHandler(component);
  }

  public static ErrorHandlerFactory create(FeatureComponent component) {
    return new ErrorHandlerFactory(component);
  }

  public static ErrorHandler provideErrorHandler(FeatureComponent component) {
    // A null errorHandler() result stops here with NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(component.errorHandler());
  }
}
