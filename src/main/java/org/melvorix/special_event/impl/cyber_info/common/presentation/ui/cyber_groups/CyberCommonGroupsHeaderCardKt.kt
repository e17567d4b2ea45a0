/*
 * Builds a header card that lays out two title texts and five element slots in a CyberRow, taking
 * every value from one HeaderUiModel. Each element slot reads a fixed position of
 * headerUiModel.elements with getOrNull and hands the result to GroupDynamicTextElement, which
 * forwards it unchanged to DynamicTextElement. DynamicTextElement draws a non-null element through
 * DynamicText and draws nothing for null, so a list with fewer than five entries leaves slots
 * empty. Both public composables follow one pattern: fold the changed and default masks into
 * dirty, skip the body when the mask and composer allow it, then register a restart lambda.
 */
package org.melvorix.special_event.impl.cyber_info.common.presentation.ui.cyber_groups

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.j0_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import rp0.HeaderUiModel
import rp0.PromoCodeInfo

import dimens.AppDimens

import theme.AppTheme

import wp0.CyberRow
import wp0.DynamicText

/**
 * headerUiModel owns bits 1–2 of dirty (mask 6) and modifier owns bits 4–5 (mask 0x30). Default
 * bit 0 only forces the headerUiModel bits, while default bit 1 also replaces modifier with the
 * plain Modifier further down.
 */
public fun CyberCommonGroupsHeaderCard(headerUiModel: HeaderUiModel, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
    var dirty: Int = changed
    var currentModifier: Modifier? = modifier
    val composer: Composer = composer.startRestartGroup(-225406730)
    if ((default and 1) != 0) {
        dirty = dirty or 6
    }
    else if ((changed and 6) == 0) {
        // composer.s is asked only when the caller left this field empty: true adds 4, false adds
        // 2. dirty still equals changed at this point, so starting from changed loses nothing.
        dirty = changed or if (composer.s(headerUiModel)) 4 else 2
    }
    if ((default and 2) != 0) {
        dirty = dirty or 0x30
    }
    else if ((changed and 0x30) == 0) {
        // This tests the modifier argument as passed, before any default swap; true adds 32, false
        // adds 16.
        dirty = dirty or if (composer.s(modifier)) 32 else 16
    }
    // The mask 0x13 keeps bits 0, 1 and 4, and the body is skipped only when exactly bits 1 and 4
    // are set and the composer is skipping. Worked: with composer.s false for both arguments,
    // dirty is 2 or 16 = 18, which matches, so it can skip. With composer.s true for
    // headerUiModel, dirty is 4 or 16 = 20, 20 and 0x13 = 16, and the body runs. Any set bit 0
    // always forces a run.
    if ((dirty and 0x13) != 18 || !composer.skipping) {
        // The resolved value is also what the restart lambda captures, and because that lambda
        // passes the same default mask, the swap happens again on recomposition.
        currentModifier = if ((default and 2) != 0) Modifier else currentModifier
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-225406730, dirty, -1, "org.melvorix.special_event.impl.cyber_info.common.presentation.ui.cyber_groups.CyberCommonGroupsHeaderCard (CommonCyberGroupsHeaderCard.kt:29)")
        }
        // contentModifier is built once per run from AppDimens.verticalSpace and shared by the
        // slots for elements 4, 3, 2 and 0. The flags handed to CyberRow take dirty shr 3 and 0xe,
        // which moves the modifier field into bits 1–3. For example, dirty 0x30 becomes 6.
        val contentModifier: Modifier = SizeKt.E(PaddingKt.k(Modifier, 0.0f, AppDimens.verticalSpace, 1, null), null, false, 3, null)
        // Slots 3..7 show the header elements at indexes 4 down to 0.
        CyberRow(currentModifier, null, 0.0f, 0.55f, null, ComposableLambdaKt.d(2104539249, true, object : Function3<j0_2, Composer, Int, Unit> {
            override fun invoke(cyberRow: j0_2, composer: Composer, index: Int) {
                // The Int named index is read as a flags mask. Bit 4 set with bit 0 clear lets a
                // skipping composer reuse the slot's previous content. For example, 16 and 0x11 =
                // 16 skips, while 17 and 0x11 = 17 always runs.
                if ((index and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2104539249, index, -1, "org.melvorix.special_event.impl.cyber_info.common.presentation.ui.cyber_groups.CyberCommonGroupsHeaderCard.<anonymous> (CommonCyberGroupsHeaderCard.kt:37)")
                    }
                    // The first title passes AppDimens.titleWidth to SizeKt.A. Its style and color
                    // are read from AppTheme through the current composer.
                    val textModifier: Modifier = SizeKt.A(Modifier, AppDimens.titleWidth)
                    val text: String = headerUiModel.firstTitle
                    val textAlign: Int = TextAlign.Companion.a()
                    val textStyle: TextStyle = AppTheme.typography(composer, AppTheme.stable).titleStyle()
                    TextKt.c(text, textModifier, AppTheme.colors(composer, AppTheme.stable).getSecondary_0d7_KjU(), 0L, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65016)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

        }, composer, 54), ComposableLambdaKt.d(-1026846862, true, object : Function3<j0_2, Composer, Int, Unit> {
            override fun invoke(cyberRow: j0_2, composer: Composer, index: Int) {
                if ((index and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1026846862, index, -1, "org.melvorix.special_event.impl.cyber_info.common.presentation.ui.cyber_groups.CyberCommonGroupsHeaderCard.<anonymous> (CommonCyberGroupsHeaderCard.kt:46)")
                    }
                    // The second title gets no titleWidth. Instead it passes AppDimens.startSpace,
                    // verticalSpace, endSpace and verticalSpace to PaddingKt.l, but it keeps the
                    // same style and secondary color as the first title.
                    val textModifier: Modifier = PaddingKt.l(Modifier, AppDimens.startSpace, AppDimens.verticalSpace, AppDimens.endSpace, AppDimens.verticalSpace)
                    val text: String = headerUiModel.secondTitle
                    val textAlign: Int = TextAlign.Companion.a()
                    val textStyle: TextStyle = AppTheme.typography(composer, AppTheme.stable).titleStyle()
                    TextKt.c(text, textModifier, AppTheme.colors(composer, AppTheme.stable).getSecondary_0d7_KjU(), 0L, null, null, null, 0L, null, TextAlign.h(textAlign), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65016)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

        }, composer, 54), null, ComposableLambdaKt.d(1300315508, true, object : Function3<j0_2, Composer, Int, Unit> {
            override fun invoke(cyberRow: j0_2, composer: Composer, index: Int) {
                if ((index and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1300315508, index, -1, "org.melvorix.special_event.impl.cyber_info.common.presentation.ui.cyber_groups.CyberCommonGroupsHeaderCard.<anonymous> (CommonCyberGroupsHeaderCard.kt:61)")
                    }
                    // getOrNull yields null when elements has four or fewer entries.
                    // DynamicTextElement then emits nothing, so a short list empties this slot
                    // rather than throwing.
                    GroupDynamicTextElement(headerUiModel.elements.getOrNull(4), contentModifier, composer, 0, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

        }, composer, 54), ComposableLambdaKt.d(-1831070603, true, object : Function3<j0_2, Composer, Int, Unit> {
            override fun invoke(cyberRow: j0_2, composer: Composer, index: Int) {
                if ((index and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1831070603, index, -1, "org.melvorix.special_event.impl.cyber_info.common.presentation.ui.cyber_groups.CyberCommonGroupsHeaderCard.<anonymous> (CommonCyberGroupsHeaderCard.kt:67)")
                    }
                    GroupDynamicTextElement(headerUiModel.elements.getOrNull(3), contentModifier, composer, 0, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

        }, composer, 54), ComposableLambdaKt.d(-932682637, true, object : Function3<j0_2, Composer, Int, Unit> {
            override fun invoke(cyberRow: j0_2, composer: Composer, index: Int) {
                if ((index and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-932682637, index, -1, "org.melvorix.special_event.impl.cyber_info.common.presentation.ui.cyber_groups.CyberCommonGroupsHeaderCard.<anonymous> (CommonCyberGroupsHeaderCard.kt:73)")
                    }
                    GroupDynamicTextElement(headerUiModel.elements.getOrNull(2), contentModifier, composer, 0, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

        }, composer, 54), ComposableLambdaKt.d(230898548, true, object : Function3<j0_2, Composer, Int, Unit> {
            override fun invoke(cyberRow: j0_2, composer: Composer, index: Int) {
                if ((index and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(230898548, index, -1, "org.melvorix.special_event.impl.cyber_info.common.presentation.ui.cyber_groups.CyberCommonGroupsHeaderCard.<anonymous> (CommonCyberGroupsHeaderCard.kt:79)")
                    }
                    // Unlike the other element slots, this one passes null with default 2.
                    // DynamicTextElement therefore substitutes the plain Modifier, and element 1
                    // never receives contentModifier.
                    GroupDynamicTextElement(headerUiModel.elements.getOrNull(1), null, composer, 0, 2)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

        }, composer, 54), ComposableLambdaKt.d(1394479733, true, object : Function3<j0_2, Composer, Int, Unit> {
            override fun invoke(cyberRow: j0_2, composer: Composer, index: Int) {
                if ((index and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1394479733, index, -1, "org.melvorix.special_event.impl.cyber_info.common.presentation.ui.cyber_groups.CyberCommonGroupsHeaderCard.<anonymous> (CommonCyberGroupsHeaderCard.kt:84)")
                    }
                    GroupDynamicTextElement(headerUiModel.elements.getOrNull(0), contentModifier, composer, 0, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }

        }, composer, 54), composer, dirty shr 3 and 0xe or 0x361b0c00, 438, 150)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
    // endRestartGroup closes the group opened with the same key at the start. It runs on both the
    // skip path and the run path.
    val endRestartGroup: ScopeUpdateScope? = composer.endRestartGroup()
    if (endRestartGroup != null) {
        val restartModifier: Modifier? = currentModifier
        // Re-runs this card with the original flags when the runtime recomposes it.
        endRestartGroup.updateScope(object : Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, index: Int) {
                // Bit 0 is set in changed before it goes through A0_2.a. default is passed through
                // unchanged, so a defaulted modifier is defaulted again.
                CyberCommonGroupsHeaderCard(headerUiModel, restartModifier, composer, A0_2.a(changed or 1), default)
            }

        })
    }
}

/**
 * A non-null PromoCodeInfo gets its width added to the modifier and its text drawn by DynamicText.
 * A null model produces no content but still opens and closes its restart group.
 */
public fun DynamicTextElement(textModel: PromoCodeInfo?, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
    var dirty: Int = changed
    var currentModifier: Modifier? = modifier
    val composer: Composer = composer.startRestartGroup(1674512416)
    if ((default and 1) != 0) {
        // dirty and changed hold the same value here, so building from changed is equivalent.
        dirty = changed or 6
    }
    else if ((changed and 6) == 0) {
        // The textModel field takes 4 when composer.s returns true and 2 otherwise.
        dirty = changed or if (composer.s(textModel)) 4 else 2
    }
    if ((default and 2) != 0) {
        dirty = dirty or 0x30
    }
    else if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.s(modifier)) 32 else 16
    }
    // This is the same test as in the card. Only the combination 18 among bits 0, 1 and 4,
    // together with a skipping composer, reaches skipToGroupEnd.
    if ((dirty and 0x13) != 18 || !composer.skipping) {
        // When the header card's element 1 slot sends default 2, the plain Modifier is used here.
        currentModifier = if ((default and 2) != 0) Modifier else currentModifier
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1674512416, dirty, -1, "org.melvorix.special_event.impl.cyber_info.common.presentation.ui.cyber_groups.DynamicTextElement (CommonCyberGroupsHeaderCard.kt:96)")
        }
        // A null textModel skips drawing, but the trace calls and group handling around it still
        // run.
        if (textModel != null) {
            // The width is applied on top of the caller's modifier, so in the header card it comes
            // after contentModifier for the slots that receive it.
            val textModifier: Modifier = SizeKt.A(currentModifier, textModel.width)
            DynamicText(textModel.text, textModifier, composer, 0, 0)
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup: ScopeUpdateScope? = composer.endRestartGroup()
    if (endRestartGroup != null) {
        val restartModifier: Modifier? = currentModifier
        endRestartGroup.updateScope(object : Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, index: Int) {
                // The same textModel and resolved modifier are reused, with bit 0 set in changed
                // before A0_2.a and default passed through unchanged.
                DynamicTextElement(textModel, restartModifier, composer, A0_2.a(changed or 1), default)
            }

        })
    }
}

/**
 * Every argument and mask reaches DynamicTextElement unchanged, so a default of 2 from a caller
 * still means the modifier is defaulted there.
 */
public fun GroupDynamicTextElement(textModel: PromoCodeInfo?, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
    DynamicTextElement(textModel, modifier, composer, changed, default)
}
