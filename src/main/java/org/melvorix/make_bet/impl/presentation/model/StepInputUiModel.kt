package org.melvorix.make_bet.impl.presentation.model

import java.io.Serializable

/** The auto-max switch of the stake field: whether it is on and the maximum it puts in. */
data class AutoMaxUiModel(val isEnabled: Boolean, val value: Double) : Serializable

/**
 * The stake field of the single-bet screen: the [sum] typed or stepped (-1.0: none), the [defaultSum], the [step] of
 * +/-, the limits [minSum]..[maxSum] (-1.0 until the outcome is priced) and the currency; whether the stake may pass the
 * maximum ([isVipBet], [isMaxExceedAllowed]); the auto-max switch; and the field's state. Kept in the screen's saved
 * state, so it is [Serializable].
 */
data class StepInputUiModel(
    val sum: Double,
    val defaultSum: Double,
    val step: Double,
    val minSum: Double,
    val maxSum: Double,
    val currencySymbol: String,
    val isVipBet: Boolean,
    val isMaxExceedAllowed: Boolean,
    val autoMax: AutoMaxUiModel,
    val isLoading: Boolean,
    val isEnabled: Boolean,
    val isInputFromKeyboard: Boolean,
    val isAutoMaxVisible: Boolean,
    val isRestored: Boolean,
    val hasDefaultSum: Boolean,
    val isStepVisible: Boolean,
) : Serializable
