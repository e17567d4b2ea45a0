/*
 * Offers only the static provideExtra, which reads the ExtraService from a FatmanFeature and
 * throws NullPointerException on null.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import extra.ExtraService;
import fatman.FatmanFeature;

public abstract class ExtraFactory implements Factory<ExtraService> {
  public static ExtraService provideExtra(FatmanFeature service) {
    return Preconditions.checkNotNullFromProvides(FatmanFeatureProvider.Companion.getFatmanFeatureExtra(service));
  }
}
