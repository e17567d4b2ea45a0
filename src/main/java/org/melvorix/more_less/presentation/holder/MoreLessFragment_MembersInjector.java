/*
 * Assigns a PromoCodeInfo.Factory to a MoreLessFragment's factory field through the static
 * injectFactory, and does nothing else.
 */
package org.melvorix.more_less.presentation.holder;

import injector.MembersInjector;

import promocodes.PromoCodeInfo;

public final class MoreLessFragment_MembersInjector implements MembersInjector<MoreLessFragment> {
  public static void injectFactory(MoreLessFragment instance,
      PromoCodeInfo.Factory factory) {
    instance.factory = factory;
  }
}
