package org.melvorix.coupon.impl.coupon.domain.usecases

import coupon.SeventhUseCase
import couponrepositories.CouponEventRepository
import couponscenario.SetCouponScenario
import org.melvorix.betting.core.coupon.models.CouponEntryFeature
import org.melvorix.betting.core.zip.domain.model.CouponTypeModel
import org.melvorix.betting.core.zip.model.bet.BetInfo

/**
 * Puts a whole set of outcomes on the coupon (a day express): the coupon's outcomes are deleted,
 * the new ones put on, and the coupon given the type that its outcomes make (blocks included).
 * Made by [SetCouponScenarioImplFactory] from the coupon's graph.
 */
class SetCouponScenarioImpl(
    private val createBetEventEntitiesUseCase: CreateBetEventEntitiesUseCase,
    private val updateCouponTypeUseCase: UpdateCouponTypeUseCase,
    firstUseCase: FirstUseCase,
    secondUseCase: SecondUseCase,
    thirdUseCase: ThirdUseCase,
    fourthUseCase: FourthUseCase,
    fifthUseCase: FifthUseCase,
    private val updateCouponTypeAfterLoadUseCase: UpdateCouponTypeAfterLoadUseCase,
    sixthUseCase: SixthUseCase,
    seventhUseCase: SeventhUseCase,
    private val deleteAllBetEventsUseCase: DeleteAllBetEventsUseCase,
    eighthUseCase: EighthUseCase,
    ninthUseCase: NinthUseCase,
) : SetCouponScenario {
    override fun invoke(entries: List<BetInfo>, feature: CouponEntryFeature, groupId: Long) {
        deleteAllBetEventsUseCase()
        createBetEventEntitiesUseCase(entries)
        updateCouponTypeUseCase(updateCouponTypeAfterLoadUseCase())
    }
}

/** Puts [BetInfo] entries on the coupon, one per game. */
class CreateBetEventEntitiesUseCase(private val couponRepository: CouponEventRepository) {
    operator fun invoke(entries: List<BetInfo>) = entries.forEach(couponRepository::addEvent)
}

/** The type that the coupon's loaded outcomes make: one game is a single, more an express. */
class UpdateCouponTypeAfterLoadUseCase(private val couponRepository: CouponEventRepository) {
    operator fun invoke(): CouponTypeModel =
        if (couponRepository.getEvents().size > 1) CouponTypeModel.EXPRESS else CouponTypeModel.SINGLE
}

// The set-coupon scenario's steps that SetCouponScenarioImplFactory hands to it and that it calls
// no member of: each is the type alone.

/** A step of the set-coupon scenario; handed to it, which calls none of its members. */
class FirstUseCase

/** A step of the set-coupon scenario; handed to it, which calls none of its members. */
class SecondUseCase

/** A step of the set-coupon scenario; handed to it, which calls none of its members. */
class ThirdUseCase

/** A step of the set-coupon scenario; handed to it, which calls none of its members. */
class FourthUseCase

/** A step of the set-coupon scenario; handed to it, which calls none of its members. */
class FifthUseCase

/** A step of the set-coupon scenario; handed to it, which calls none of its members. */
class SixthUseCase

/** A step of the set-coupon scenario; handed to it, which calls none of its members. */
class EighthUseCase

/** A step of the set-coupon scenario; handed to it, which calls none of its members. */
class NinthUseCase
