/*
 * Builds MoveEventToBlockScenario for Dagger from six use cases: MoveEventUseCase,
 * GetBlockItemsUseCase, ClearCouponBlockUseCase, CouponEventAddUseCase, UpdateEventBlockUseCase
 * and CouponEventMoveUseCase. The factory stores one provider for each and resolves them only
 * inside get(), which forwards them in that order to newInstance() and then to the scenario
 * constructor. Because the constructor only stores providers and calls none of them, the factory
 * can be created before any of those use cases is built.
 */
package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MoveEventToBlockScenarioFactory implements Factory<MoveEventToBlockScenario> {
  public final Provider<MoveEventUseCase> moveEventUseCaseProvider;

  public final Provider<GetBlockItemsUseCase> getBlockItemsUseCaseProvider;

  public final Provider<ClearCouponBlockUseCase> clearCouponBlockUseCaseProvider;

  public final Provider<CouponEventAddUseCase> couponEventAddUseCaseProvider;

  public final Provider<UpdateEventBlockUseCase> updateEventBlockUseCaseProvider;

  /**
   * CouponEventMoveUseCase is the last constructor argument, so it must stay after
   * UpdateEventBlockUseCase in every parameter list.
   */
  public final Provider<CouponEventMoveUseCase> couponEventMoveUseCaseProvider;

  public MoveEventToBlockScenarioFactory(Provider<MoveEventUseCase> moveEventUseCaseProvider,
      Provider<GetBlockItemsUseCase> getBlockItemsUseCaseProvider,
      Provider<ClearCouponBlockUseCase> clearCouponBlockUseCaseProvider,
      Provider<CouponEventAddUseCase> couponEventAddUseCaseProvider,
      Provider<UpdateEventBlockUseCase> updateEventBlockUseCaseProvider,
      Provider<CouponEventMoveUseCase> couponEventMoveUseCaseProvider) {
    this.moveEventUseCaseProvider = moveEventUseCaseProvider;
    this.getBlockItemsUseCaseProvider = getBlockItemsUseCaseProvider;
    this.clearCouponBlockUseCaseProvider = clearCouponBlockUseCaseProvider;
    this.couponEventAddUseCaseProvider = couponEventAddUseCaseProvider;
    this.updateEventBlockUseCaseProvider = updateEventBlockUseCaseProvider;
    this.couponEventMoveUseCaseProvider = couponEventMoveUseCaseProvider;
  }

  /**
   * Calls the six providers left to right and creates a new scenario on each call.
   */
  @Override
  public MoveEventToBlockScenario get() {
    return newInstance(moveEventUseCaseProvider.get(), getBlockItemsUseCaseProvider.get(), clearCouponBlockUseCaseProvider.get(), couponEventAddUseCaseProvider.get(), updateEventBlockUseCaseProvider.get(), couponEventMoveUseCaseProvider.get());
  }

  public static MoveEventToBlockScenarioFactory create(
      Provider<MoveEventUseCase> moveEventUseCaseProvider,
      Provider<GetBlockItemsUseCase> getBlockItemsUseCaseProvider,
      Provider<ClearCouponBlockUseCase> clearCouponBlockUseCaseProvider,
      Provider<CouponEventAddUseCase> couponEventAddUseCaseProvider,
      Provider<UpdateEventBlockUseCase> updateEventBlockUseCaseProvider,
      Provider<CouponEventMoveUseCase> couponEventMoveUseCaseProvider) {
    return new MoveEventToBlockScenarioFactory(moveEventUseCaseProvider, getBlockItemsUseCaseProvider, clearCouponBlockUseCaseProvider, couponEventAddUseCaseProvider, updateEventBlockUseCaseProvider, couponEventMoveUseCaseProvider);
  }

  /**
   * The construction path used by get(). Code outside Dagger can call it with instances it already
   * holds.
   */
  public static MoveEventToBlockScenario newInstance(MoveEventUseCase moveEventUseCase,
      GetBlockItemsUseCase getBlockItemsUseCase,
      ClearCouponBlockUseCase clearCouponBlockUseCase, CouponEventAddUseCase couponEventAddUseCase,
      UpdateEventBlockUseCase updateEventBlockUseCase,
      CouponEventMoveUseCase couponEventMoveUseCase) {
    return new MoveEventToBlockScenario(moveEventUseCase, getBlockItemsUseCase, clearCouponBlockUseCase, couponEventAddUseCase, updateEventBlockUseCase, couponEventMoveUseCase);
  }
}
