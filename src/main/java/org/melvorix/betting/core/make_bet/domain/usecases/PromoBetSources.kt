package org.melvorix.betting.core.make_bet.domain.usecases

/** The coupon promo sheet's PromoBetCreationUseCase; handed to the sheet, which calls none of its members yet. */
class PromoBetCreationUseCase

/** The coupon promo sheet's PromoBetResultUseCase; handed to the sheet, which calls none of its members yet. */
class PromoBetResultUseCase
