package org.melvorix.betting.core.tax.domain.usecase

// The coupon make-bet sheet's sources that MakeBetSimpleViewModelFactory hands to MakeBetSimpleViewModel and that the
// view model calls no member of yet: each is the type alone, its members come with their callers.

/** The coupon make-bet sheet's TaxRateUseCase; handed to its stake view model, which calls none of its members yet. */
class TaxRateUseCase

/** The coupon make-bet sheet's TaxCalculationUseCase; handed to its stake view model, which calls none of its members yet. */
class TaxCalculationUseCase

/** The coupon make-bet sheet's TaxCheckUseCase; handed to its stake view model, which calls none of its members yet. */
class TaxCheckUseCase
