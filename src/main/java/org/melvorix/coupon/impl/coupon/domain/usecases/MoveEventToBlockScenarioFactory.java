package org.melvorix.coupon.impl.coupon.domain.usecases;

import dagger.internal.Factory;
import zc.a_2;

/**
 * Yields MoveEventToBlockScenario, which combines six separate use cases to move an event between
 * blocks.
 */
public final class MoveEventToBlockScenarioFactory implements Factory<MoveEventToBlockScenario> {
  public final a_2<MoveEventUseCase> moveEventUseCaseProvider;

  public final a_2<GetBlockItemsUseCase> getBlockItemsUseCaseProvider;

  public final a_2<ClearCouponBlockUseCase> clearCouponBlockUseCaseProvider;

  /**
   * CouponEventAddUseCase and CouponEventMoveUseCase are passed alongside MoveEventUseCase. They
   * are distinct types, so each needs its own binding.
   */
  public final a_2<CouponEventAddUseCase> couponEventAddUseCaseProvider;

  public final a_2<UpdateEventBlockUseCase> updateEventBlockUseCaseProvider;

  public final a_2<CouponEventMoveUseCase> couponEventMoveUseCaseProvider;

  public MoveEventToBlockScenarioFactory(a_2<MoveEventUseCase> moveEventUseCaseProvider,
      a_2<GetBlockItemsUseCase> getBlockItemsUseCaseProvider,
      a_2<ClearCouponBlockUseCase> clearCouponBlockUseCaseProvider,
      a_2<CouponEventAddUseCase> couponEventAddUseCaseProvider,
      a_2<UpdateEventBlockUseCase> updateEventBlockUseCaseProvider,
      a_2<CouponEventMoveUseCase> couponEventMoveUseCaseProvider) {
    this.moveEventUseCaseProvider = moveEventUseCaseProvider;
    this.getBlockItemsUseCaseProvider = getBlockItemsUseCaseProvider;
    this.clearCouponBlockUseCaseProvider = clearCouponBlockUseCaseProvider;
    this.couponEventAddUseCaseProvider = couponEventAddUseCaseProvider;
    this.updateEventBlockUseCaseProvider = updateEventBlockUseCaseProvider;
    this.couponEventMoveUseCaseProvider = couponEventMoveUseCaseProvider;
  }

  @Override
  public MoveEventToBlockScenario get() {
    // Providers are asked in field order on every call, and no result is kept between calls.
    return newInstance(moveEventUseCaseProvider.get(), getBlockItemsUseCaseProvider.get(), clearCouponBlockUseCaseProvider.get(), couponEventAddUseCaseProvider.get(), updateEventBlockUseCaseProvider.get(), couponEventMoveUseCaseProvider.get());
  }

  public static MoveEventToBlockScenarioFactory create(
      a_2<MoveEventUseCase> moveEventUseCaseProvider,
      a_2<GetBlockItemsUseCase> getBlockItemsUseCaseProvider,
      a_2<ClearCouponBlockUseCase> clearCouponBlockUseCaseProvider,
      a_2<CouponEventAddUseCase> couponEventAddUseCaseProvider,
      a_2<UpdateEventBlockUseCase> updateEventBlockUseCaseProvider,
      a_2<CouponEventMoveUseCase> couponEventMoveUseCaseProvider) {
    return new MoveEventToBlockScenarioFactory(moveEventUseCaseProvider, getBlockItemsUseCaseProvider, clearCouponBlockUseCaseProvider, couponEventAddUseCaseProvider, updateEventBlockUseCaseProvider, couponEventMoveUseCaseProvider);
  }

  /**
   * The parameter order is fixed: move, get block items, clear block, add, update event block,
   * coupon event move. Keep it aligned with the scenario constructor.
   */
  public static MoveEventToBlockScenario newInstance(MoveEventUseCase moveEventUseCase,
      GetBlockItemsUseCase getBlockItemsUseCase,
      ClearCouponBlockUseCase clearCouponBlockUseCase, CouponEventAddUseCase couponEventAddUseCase,
      UpdateEventBlockUseCase updateEventBlockUseCase,
      CouponEventMoveUseCase couponEventMoveUseCase) {
    return new MoveEventToBlockScenario(moveEventUseCase, getBlockItemsUseCase, clearCouponBlockUseCase, couponEventAddUseCase, updateEventBlockUseCase, couponEventMoveUseCase);
  }
}
