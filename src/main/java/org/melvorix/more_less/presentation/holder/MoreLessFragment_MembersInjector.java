package org.melvorix.more_less.presentation.holder;

import Cb.b_2;

import promocodes.PromoCodeInfo;

/**
 * Writes the factory field directly, so it cannot be private.
 */
public final class MoreLessFragment_MembersInjector implements b_2<MoreLessFragment> {
  public static void injectFactory(MoreLessFragment instance,
      PromoCodeInfo.Factory factory) {
    instance.factory = factory;
  }
}
