/*
 * Derives a String from a Context through AppModuleProviders.INSTANCE.provideContextString,
 * fetching the Context again on every get() call.
 */
package org.melvorix.client1.di.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inject.DependencyProvider;

/**
 * This factory produces the bare type String, as PreferencesStringFactory does. The two are told
 * apart only by which one a consumer's provider is wired to.
 */
public final class ContextStringFactory implements Factory<String> {
  public final DependencyProvider<Context> contextProvider;

  public ContextStringFactory(DependencyProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideContextString(contextProvider.get());
  }

  public static ContextStringFactory create(DependencyProvider<Context> contextProvider) {
    return new ContextStringFactory(contextProvider);
  }

  public static String provideContextString(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModuleProviders.INSTANCE.provideContextString(context));
  }
}
