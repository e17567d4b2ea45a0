/*
 * Renders the right-hand part of a settings cell. MelroRenRight checks the runtime type of a
 * ComponentState and hands it, with a modifier and an enabled flag, to one of sixteen container
 * functions. Those containers draw labels, chevrons, counters, checkboxes, switches, radio
 * buttons, images, drag handles, a status or an accordion. Every container folds its arguments
 * into a dirty bit set, skips its body when the skip test passes, otherwise lays out its content,
 * and finally passes a recompose... helper to whatever E() returns. Clicks and changes go through
 * on... helpers that invoke the state's callback only while enabled; the lambdas wrapping them are
 * cached through P()/I().
 */
package melroren.right

import accordion.AccordionKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.k0_2
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.A0_2
import androidx.compose.runtime.Updater
import androidx.compose.runtime.g_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.v0_2
import androidx.compose.ui.graphics.w0_2
import androidx.compose.ui.input.pointer.I_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.Q_2
import androidx.compose.ui.l_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.s

import coil3.compose.r_2

import counter.CounterKt

import dimens.Dimens

import icons.Drawables

import java.util.Objects

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import org.melvorix.uikit.compose.components.list_checkbox.DsListCheckboxKt

import radiobutton.RadioButtonKt

import resources.Painters

import switcher.SwitchKt

import theme.Theme

import typography.Typography

/**
 * Restart entry for AccordionContainer. It sets bit 0 of the original changed value, runs the
 * result through A0_2.a and passes the original defaults unchanged, so an omitted modifier or
 * enabled flag is resolved again on every restart. composerChanged is never read; the other
 * recompose... helpers in this file follow the same shape.
 */
fun recomposeAccordionContainer(modifier: l_2?, accordion: ComponentState.Accordion, enabled: Boolean, changed: Int, defaults: Int, composer: j_2, composerChanged: Int): Unit {
  AccordionContainer(modifier, accordion, enabled, composer, A0_2.a(changed or 1), defaults)
  return Unit
}

/**
 * Draws a clickable box of getActionSize() holding an image built from getImageLink().getModel(),
 * with an optional placeholder painter and tint. A click runs onButtonImageClick, so getOnClick()
 * fires only while enabled is true. changed and defaults use the slot layout described on
 * MelroRenRight.
 */
fun ButtonImageContainer(modifier: l_2?, buttonImage: ComponentState.ButtonImage, enabled: Boolean, composer: j_2, changed: Int, defaults: Int) {
  var dirty = changed
  val composable = composer.C(-1860109201)
  val defaultModifier = defaults and 1
  var composable2: l_2? = modifier
  // An omitted modifier sets both slot bits, 6. Only bit 2 of that lies inside the 0x93 skip mask,
  // so an omitted modifier counts like an unchanged one. Example: defaults 1 and changed 0 give
  // dirty 6, and 6 and 0x93 = 2.
  if (defaultModifier != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    // Only a slot the caller left at 0 is examined. s(modifier) true writes 4 and false writes 2,
    // and any nonzero slot from the caller is kept as it is.
    dirty = (if (composable.s(modifier)) 4 else 2) or changed
  }
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    // Bit 0x40 in changed chooses R(buttonImage) over s(buttonImage) for the style slot. Either
    // way true writes 32 and false writes 16, and an omitted style writes 0x30, which the skip
    // mask reads as 16.
    val styleChanged = if ((changed and 0x40) == 0) composable.s(buttonImage) else composable.R(buttonImage)
    dirty = dirty or (if (styleChanged) 32 else 16)
  }
  if ((defaults and 4) != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x180) == 0) {
    // The enabled slot gets 256 when v(enabled) is true and 128 otherwise. An omitted enabled
    // writes 0x180, whose bit 128 passes the skip test like an unchanged value.
    dirty = dirty or (if (composable.v(enabled)) 256 else 128)
  }
  // The same skip test as in MelroRenRight: bit 0 must be clear and all three slots must read
  // same or default, and c() must be true.
  if ((dirty and 0x93) == 146 && composable.c()) {
    // Example: s, R and v all false give 2 or 16 or 128 = 146, which survives the 0x93 mask
    // unchanged, so the body is skipped if c() is true. With s(modifier) true the sum is 148, the
    // mask leaves 144, and the body runs.
    composable.n()
  } else {
    if (defaultModifier != 0) {
      // The default modifier replaces the argument only on this path. composable2 carries the
      // result to the restart lambda, and because defaults is passed back unchanged it is replaced
      // again on restart anyway.
      composable2 = l_2.q3
    }
    // M() guards both the U() call, which gets this function's key, dirty and a text naming it,
    // and the closing T() call at the end of the body, so the two are made or skipped together.
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.U(
        -1860109201,
        dirty,
        -1,
        "org.melvorix.uikit.compose.components.setting_cell.cells.right.ButtonImageContainer (MelroRenRight.kt:296)"
      )
    }
    val dimens = Dimens.INSTANCE
    // The click target is this action-size box. The image inside it is sized separately to
    // getActionIconSize().
    val sizedModifier = SizeKt.v(composable2, dimens.getActionSize())
    // The same key, -1633490746, brackets the lambda cache in every container that caches a
    // callback. q() closes the bracket right after the cached value is read or stored.
    composable.t(-1633490746)
    // Non-short-circuit "or" so the instance comparison runs exactly as the recompose bookkeeping expects
    val invalid = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composable.R(buttonImage)))
    var clickValue: Any? = composable.P()
    // The value from P() is reused unless invalid is true or it equals j_2.a.a(). Otherwise a
    // fresh lambda capturing the current enabled and buttonImage is stored through I(). Example:
    // an enabled slot of 256 makes invalid true, so a lambda holding an old enabled value is never
    // kept.
    if (invalid || clickValue == j_2.a.a()) {
      clickValue = { onButtonImageClick(enabled, buttonImage) }
      composable.I(clickValue)
    }
    val function = clickValue as () -> Unit
    composable.q()
    // The click handling is attached to the sized modifier, so every click inside the action-size
    // box reaches the cached lambda.
    val modifier3 = ClickableKt.d(
      sizedModifier,
      null,
      null,
      false,
      null,
      null,
      function,
      28,
      null
    )
    val measurePolicy = BoxKt.g(e_2.a.e(), false)
    val compositeKeyHash = g_2.a(composable, 0)
    val localMap = composable.g()
    val materialized = ComposedModifierKt.e(composable, modifier3)
    val nodeFactory = ComposeUiNode.u3
    val constructor = nodeFactory.a()
    // When D() returns null, g_2.c() is called before l(); the node steps that follow run in
    // either case.
    if (!Objects.nonNull(composable.D())) {
      g_2.c()
    }
    composable.l()
    // B() chooses between V() with the factory's constructor and h(). Both paths then run the same
    // Updater writes: measure policy, locals map, hash and materialized modifier, in that order.
    if (composable.B()) {
      composable.V(constructor)
    } else {
      composable.h()
    }
    val updater = Updater.a(composable)
    Updater.c(updater, measurePolicy, nodeFactory.c())
    Updater.c(updater, localMap, nodeFactory.e())
    val setCompositeKeyHash = nodeFactory.b()
    // The composite key hash from g_2.a is written through I() and d() only when B() is true or
    // the value from P() differs from it, so an unchanged hash is not applied again.
    if (updater.B() || updater.P() != compositeKeyHash) {
      updater.I(compositeKeyHash)
      updater.d(compositeKeyHash, setCompositeKeyHash)
    }
    Updater.c(updater, materialized, nodeFactory.d())
    val boxScopeInstance = BoxScopeInstance.a
    val imageModifier = SizeKt.v(l_2.q3, dimens.getActionIconSize())
    val model = buttonImage.getImageLink().getModel()
    val placeholderResId = buttonImage.getPlaceholderResId()
    composable.t(1712971084)
    var colorFilter: w0_2? = null
    // Painters.painterFor is called only when getPlaceholderResId() is non-null, after converting
    // it with toInt(). A null id leaves painter null, and the t(1712971084)/q() pair brackets this
    // conditional call.
    val painter = if (placeholderResId == null) null else Painters.painterFor(placeholderResId.toInt(), composable, 0)
    composable.q()
    val imageTint = buttonImage.getImageTint()
    // A non-null getImageTint() becomes a colour filter via w0_2.a_2.c with w0_2.b and the tint's
    // u() value; a null tint leaves colorFilter null for r_2.b.
    if (imageTint != null) {
      val tint = imageTint.u()
      colorFilter = w0_2.a_2.c(w0_2.b, tint, 0, 2, null)
    }
    r_2.b(
      model,
      null,
      imageModifier,
      painter,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      0.0f,
      colorFilter,
      0,
      false,
      composable,
      432,
      0,
      28656
    )
    // j() pairs with the l() above. Nine containers open with l() and end with j();
    // LabelContainer, MediumLabelContainer, CounterContainer, ListCheckboxContainer,
    // RadioButtonContainer, SwitchContainer and AccordionContainer call neither.
    composable.j()
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.T()
    }
  }
  // E() is called on both the skipped and the executed path. When it returns non-null, a()
  // receives a lambda that re-enters through recomposeButtonImageContainer with the original
  // changed and defaults.
  val endRestartGroup = composable.E()
  if (endRestartGroup != null) {
    // On the skipped path composable2 still holds the argument modifier, while on the executed
    // path it holds the resolved one. Either is safe to pass back, because the unchanged defaults
    // resolve the omitted case again.
    val restartModifier = composable2
    endRestartGroup.a { nextComposer, force ->
      recomposeButtonImageContainer(restartModifier, buttonImage, enabled, changed, defaults, nextComposer, force)
    }
  }
}

/**
 * Invokes getOnClick() only when enabled is true; a disabled cell swallows the click and the
 * function returns Unit in both cases.
 */
fun onButtonImageClick(enabled: Boolean, buttonImage: ComponentState.ButtonImage): Unit {
  if (enabled) {
    buttonImage.getOnClick().invoke()
  }
  return Unit
}

/**
 * Restart entry for ButtonImageContainer. It re-enters with bit 0 of changed set via A0_2.a and
 * the original defaults, and ignores composerChanged.
 */
fun recomposeButtonImageContainer(modifier: l_2?, buttonImage: ComponentState.ButtonImage, enabled: Boolean, changed: Int, defaults: Int, composer: j_2, composerChanged: Int): Unit {
  ButtonImageContainer(modifier, buttonImage, enabled, composer, A0_2.a(changed or 1), defaults)
  return Unit
}

/**
 * Draws a clickable box holding the button text, padded by getControlPadding() and
 * getLabelPadding(). A click goes through onButtonLabelClick, so getOnClick() fires only while
 * enabled. Unlike ButtonImageContainer, the style slot is always tested with s(buttonLabel) and
 * never with R().
 */
fun ButtonLabelContainer(modifier: l_2?, buttonLabel: ComponentState.ButtonLabel, enabled: Boolean, composer: j_2, changed: Int, defaults: Int) {
  var dirty = changed
  val composable = composer.C(-206941635)
  val defaultModifier = defaults and 1
  var composable2: l_2? = modifier
  if (defaultModifier != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    dirty = (if (composable.s(modifier)) 4 else 2) or changed
  }
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composable.s(buttonLabel)) 32 else 16)
  }
  if ((defaults and 4) != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composable.v(enabled)) 256 else 128)
  }
  // Same skip test as MelroRenRight. Example: an unchanged modifier, label and enabled give 2 + 16
  // + 128 = 146, and with c() true the body is skipped.
  if ((dirty and 0x93) == 146 && composable.c()) {
    composable.n()
  } else {
    if (defaultModifier != 0) {
      composable2 = l_2.q3
    }
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.U(
        -206941635,
        dirty,
        -1,
        "org.melvorix.uikit.compose.components.setting_cell.cells.right.ButtonLabelContainer (MelroRenRight.kt:327)"
      )
    }
    composable.t(-1633490746)
    // Here invalid depends only on the dirty slots, with no R() check. Example: dirty 2 + 32 + 128
    // = 162 gives (162 and 0x70) = 32, so a new click lambda is built even though enabled reads as
    // unchanged.
    val invalid = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
    var clickValue: Any? = composable.P()
    if (invalid || clickValue == j_2.a.a()) {
      clickValue = { onButtonLabelClick(enabled, buttonLabel) }
      composable.I(clickValue)
    }
    val function0 = clickValue as () -> Unit
    composable.q()
    // The clickable wraps the caller's modifier directly, so the click area follows the text plus
    // its padding rather than a fixed action size.
    val modifier2 = ClickableKt.d(
      composable2,
      null,
      null,
      false,
      null,
      null,
      function0,
      28,
      null
    )
    val measurePolicy = BoxKt.g(e_2.a.e(), false)
    val compositeKeyHash = g_2.a(composable, 0)
    val localMap = composable.g()
    val materialized = ComposedModifierKt.e(composable, modifier2)
    val nodeFactory = ComposeUiNode.u3
    val constructor = nodeFactory.a()
    if (!Objects.nonNull(composable.D())) {
      g_2.c()
    }
    composable.l()
    if (composable.B()) {
      composable.V(constructor)
    } else {
      composable.h()
    }
    val updater = Updater.a(composable)
    Updater.c(updater, measurePolicy, nodeFactory.c())
    Updater.c(updater, localMap, nodeFactory.e())
    val setCompositeKeyHash = nodeFactory.b()
    if (updater.B() || updater.P() != compositeKeyHash) {
      updater.I(compositeKeyHash)
      updater.d(compositeKeyHash, setCompositeKeyHash)
    }
    Updater.c(updater, materialized, nodeFactory.d())
    val boxScopeInstance = BoxScopeInstance.a
    val companion = l_2.q3
    val dimens = Dimens.INSTANCE
    val paddedModifier = PaddingKt.j(companion, dimens.getControlPadding(), dimens.getLabelPadding())
    val str = buttonLabel.getButtonText()
    val typographyStyles = Typography.INSTANCE.getActionTextStyle()
    val textColor = buttonLabel.getTextColor()
    composable.t(1269102819)
    // A null getTextColor() falls back to the theme's primary colour; otherwise the state's colour
    // is read through u(). The t(1269102819)/q() pair brackets the conditional theme lookup.
    val color = if (textColor == null) Theme.INSTANCE.getColors(composable, 6).getPrimary_0d7_KjU() else textColor.u()
    composable.q()
    // The padded modifier goes on the text rather than the box, so the padding lies inside the
    // clickable area.
    TextKt.c(
      str,
      paddedModifier,
      color,
      0L,
      null,
      null,
      null,
      0L,
      null,
      null,
      0L,
      s.b.b(),
      false,
      0,
      0,
      null,
      typographyStyles,
      composable,
      48,
      48,
      63480
    )
    composable.j()
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.T()
    }
  }
  val endRestartGroup = composable.E()
  if (endRestartGroup != null) {
    val restartModifier = composable2
    endRestartGroup.a { nextComposer, force ->
      recomposeButtonLabelContainer(restartModifier, buttonLabel, enabled, changed, defaults, nextComposer, force)
    }
  }
}

fun onButtonLabelClick(enabled: Boolean, buttonLabel: ComponentState.ButtonLabel): Unit {
  if (enabled) {
    buttonLabel.getOnClick().invoke()
  }
  return Unit
}

fun recomposeButtonLabelContainer(modifier: l_2?, buttonLabel: ComponentState.ButtonLabel, enabled: Boolean, changed: Int, defaults: Int, composer: j_2, composerChanged: Int): Unit {
  ButtonLabelContainer(modifier, buttonLabel, enabled, composer, A0_2.a(changed or 1), defaults)
  return Unit
}

/**
 * Draws a right-pointing chevron icon in a box with getSpaceSmall() in the third padding position
 * and a height of getChevronContainerHeight(). It has no enabled parameter, so only two slots are
 * tracked and the skip mask shrinks to 0x13.
 */
fun ChevronContainer(modifier: l_2?, chevron: ComponentState.Chevron, composer: j_2, changed: Int, defaults: Int) {
  var dirty = changed
  val composable = composer.C(-1280973081)
  val defaultModifier = defaults and 1
  var composable2: l_2? = modifier
  if (defaultModifier != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    dirty = (if (composable.s(modifier)) 4 else 2) or changed
  }
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composable.s(chevron)) 32 else 16)
  }
  // Two-slot skip test. Example: unchanged modifier 2 and unchanged chevron 16 give 18, and 18 and
  // 0x13 = 18, so the body is skipped when c() holds; a slot of 4 or 32 breaks the match.
  if ((dirty and 0x13) == 18 && composable.c()) {
    composable.n()
  } else {
    if (defaultModifier != 0) {
      composable2 = l_2.q3
    }
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.U(
        -1280973081,
        dirty,
        -1,
        "org.melvorix.uikit.compose.components.setting_cell.cells.right.ChevronContainer (MelroRenRight.kt:193)"
      )
    }
    val dimens = Dimens.INSTANCE
    // Padding is applied before the height, so the getSpaceSmall() gap is added outside the
    // chevron container's fixed height.
    val obj3 = SizeKt.i(
      PaddingKt.m(composable2, 0.0f, 0.0f, dimens.getSpaceSmall(), 0.0f, 11, null),
      dimens.getChevronContainerHeight()
    )
    val measurePolicy = BoxKt.g(e_2.a.h(), false)
    val compositeKeyHash = g_2.a(composable, 0)
    val localMap = composable.g()
    val materialized = ComposedModifierKt.e(composable, obj3)
    val nodeFactory = ComposeUiNode.u3
    val constructor = nodeFactory.a()
    if (!Objects.nonNull(composable.D())) {
      g_2.c()
    }
    composable.l()
    if (composable.B()) {
      composable.V(constructor)
    } else {
      composable.h()
    }
    val updater = Updater.a(composable)
    Updater.c(updater, measurePolicy, nodeFactory.c())
    Updater.c(updater, localMap, nodeFactory.e())
    val setCompositeKeyHash = nodeFactory.b()
    if (updater.B() || updater.P() != compositeKeyHash) {
      updater.I(compositeKeyHash)
      updater.d(compositeKeyHash, setCompositeKeyHash)
    }
    Updater.c(updater, materialized, nodeFactory.d())
    val boxScopeInstance = BoxScopeInstance.a
    val obj17 = Painters.painterFor(
      Drawables.ic_glyph_chevron_right_small,
      composable,
      0
    )
    val chevronTint = chevron.getChevronTint()
    composable.t(27769074)
    // A null getChevronTint() falls back to the theme's secondary colour; otherwise u() of the
    // tint is used. LabelChevronContainer and CounterChevronContainer use the same fallback.
    val color = if (chevronTint == null) Theme.INSTANCE.getColors(composable, 6).getSecondary_0d7_KjU() else chevronTint.u()
    composable.q()
    // The icon is sized to getIconSize() on a fresh l_2.q3 chain, independent of the container's
    // padding and height.
    IconKt.c(
      obj17,
      null,
      SizeKt.v(l_2.q3, dimens.getIconSize()),
      color,
      composable,
      432,
      0
    )
    composable.j()
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.T()
    }
  }
  val endRestartGroup = composable.E()
  if (endRestartGroup != null) {
    val restartModifier = composable2
    endRestartGroup.a { nextComposer, force ->
      recomposeChevronContainer(restartModifier, chevron, changed, defaults, nextComposer, force)
    }
  }
}

/**
 * Restart entry for ChevronContainer. It re-enters with bit 0 of changed set via A0_2.a and the
 * original defaults, and has no enabled argument to carry.
 */
fun recomposeChevronContainer(modifier: l_2?, chevron: ComponentState.Chevron, changed: Int, defaults: Int, composer: j_2, composerChanged: Int): Unit {
  ChevronContainer(modifier, chevron, composer, A0_2.a(changed or 1), defaults)
  return Unit
}

/**
 * Draws a row holding a counter followed by a chevron icon, spaced by getSpaceSmall() and padded
 * by getSpaceSmall() in the third position. No enabled flag is tracked, so nothing here is
 * clickable.
 */
fun CounterChevronContainer(modifier: l_2?, counterChevron: ComponentState.CounterChevron, composer: j_2, changed: Int, defaults: Int) {
  var dirty = changed
  val composable = composer.C(852077921)
  val defaultModifier = defaults and 1
  var composable2: l_2? = modifier
  if (defaultModifier != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    dirty = (if (composable.s(modifier)) 4 else 2) or changed
  }
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    // As in ButtonImageContainer, bit 0x40 of changed routes the style comparison through R()
    // instead of s(); the result still maps to 32 or 16.
    val styleChanged = if ((changed and 0x40) == 0) composable.s(counterChevron) else composable.R(counterChevron)
    dirty = dirty or (if (styleChanged) 32 else 16)
  }
  if ((dirty and 0x13) == 18 && composable.c()) {
    composable.n()
  } else {
    if (defaultModifier != 0) {
      composable2 = l_2.q3
    }
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.U(
        852077921,
        dirty,
        -1,
        "org.melvorix.uikit.compose.components.setting_cell.cells.right.CounterChevronContainer (MelroRenRight.kt:430)"
      )
    }
    val dimens = Dimens.INSTANCE
    val obj3 = PaddingKt.m(
      composable2,
      0.0f,
      0.0f,
      dimens.getSpaceSmall(),
      0.0f,
      11,
      null
    )
    val verticalAlignment = e_2.a.i()
    val measurePolicy = h0_2.b(
      Arrangement.a.o(dimens.getSpaceSmall()),
      verticalAlignment,
      composable,
      54
    )
    val compositeKeyHash = g_2.a(composable, 0)
    val localMap = composable.g()
    val materialized = ComposedModifierKt.e(composable, obj3)
    val nodeFactory = ComposeUiNode.u3
    val constructor = nodeFactory.a()
    if (!Objects.nonNull(composable.D())) {
      g_2.c()
    }
    composable.l()
    if (composable.B()) {
      composable.V(constructor)
    } else {
      composable.h()
    }
    val updater = Updater.a(composable)
    Updater.c(updater, measurePolicy, nodeFactory.c())
    Updater.c(updater, localMap, nodeFactory.e())
    val setCompositeKeyHash = nodeFactory.b()
    if (updater.B() || updater.P() != compositeKeyHash) {
      updater.I(compositeKeyHash)
      updater.d(compositeKeyHash, setCompositeKeyHash)
    }
    Updater.c(updater, materialized, nodeFactory.d())
    val rowScopeInstance = k0_2.a
    // The counter gets a null modifier and a last flag of 4, while CounterContainer passes its
    // padded modifier with 0. Its value and style come straight from the state object, so the row
    // holds no counter state of its own.
    CounterKt.Counter(
      counterChevron.getCounterValue(),
      counterChevron.getCounterStyle(),
      null,
      composable,
      0,
      4
    )
    val obj16 = Painters.painterFor(
      Drawables.ic_glyph_chevron_right_small,
      composable,
      0
    )
    val chevronTint = counterChevron.getChevronTint()
    composable.t(-1638925266)
    // The chevron colour falls back to the theme's secondary colour when getChevronTint() is null.
    val color2 = if (chevronTint == null) Theme.INSTANCE.getColors(composable, 6).getSecondary_0d7_KjU() else chevronTint.u()
    composable.q()
    IconKt.c(
      obj16,
      null,
      SizeKt.v(l_2.q3, dimens.getIconSize()),
      color2,
      composable,
      432,
      0
    )
    composable.j()
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.T()
    }
  }
  val endRestartGroup = composable.E()
  if (endRestartGroup != null) {
    val restartModifier = composable2
    endRestartGroup.a { nextComposer, force ->
      recomposeCounterChevronContainer(restartModifier, counterChevron, changed, defaults, nextComposer, force)
    }
  }
}

/**
 * Restart entry for CounterChevronContainer. It re-enters with bit 0 of changed set via A0_2.a and
 * the original defaults.
 */
fun recomposeCounterChevronContainer(modifier: l_2?, counterChevron: ComponentState.CounterChevron, changed: Int, defaults: Int, composer: j_2, composerChanged: Int): Unit {
  CounterChevronContainer(modifier, counterChevron, composer, A0_2.a(changed or 1), defaults)
  return Unit
}

/**
 * Draws only the counter, padded by getLabelPadding() in the third position. It adds no node of
 * its own, so the counter itself is the container's only child.
 */
fun CounterContainer(modifier: l_2?, counter: ComponentState.Counter, composer: j_2, changed: Int, defaults: Int) {
  var dirty = changed
  val composable = composer.C(1107740133)
  val defaultModifier = defaults and 1
  var composable2: l_2? = modifier
  if (defaultModifier != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    dirty = (if (composable.s(modifier)) 4 else 2) or changed
  }
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    val styleChanged = if ((changed and 0x40) == 0) composable.s(counter) else composable.R(counter)
    dirty = dirty or (if (styleChanged) 32 else 16)
  }
  if ((dirty and 0x13) == 18 && composable.c()) {
    composable.n()
  } else {
    if (defaultModifier != 0) {
      composable2 = l_2.q3
    }
    val modifier3 = composable2
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.U(
        1107740133,
        dirty,
        -1,
        "org.melvorix.uikit.compose.components.setting_cell.cells.right.CounterContainer (MelroRenRight.kt:417)"
      )
    }
    val counterValue = counter.getCounterValue()
    val counterStyle2 = counter.getCounterStyle()
    val obj3 = PaddingKt.m(
      modifier3,
      0.0f,
      0.0f,
      Dimens.INSTANCE.getLabelPadding(),
      0.0f,
      11,
      null
    )
    // Both trailing flags are 0 because all three leading arguments, including the padded
    // modifier, are supplied.
    CounterKt.Counter(counterValue, counterStyle2, obj3, composable, 0, 0)
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.T()
    }
  }
  val endRestartGroup = composable.E()
  if (endRestartGroup != null) {
    val restartModifier = composable2
    endRestartGroup.a { nextComposer, force ->
      recomposeCounterContainer(restartModifier, counter, changed, defaults, nextComposer, force)
    }
  }
}

/**
 * Restart entry for CounterContainer. It re-enters with bit 0 of changed set via A0_2.a and the
 * original defaults.
 */
fun recomposeCounterContainer(modifier: l_2?, counter: ComponentState.Counter, changed: Int, defaults: Int, composer: j_2, composerChanged: Int): Unit {
  CounterContainer(modifier, counter, composer, A0_2.a(changed or 1), defaults)
  return Unit
}

/**
 * Draws a row with a counter and then a list checkbox, spaced by getSpaceSmall(). The checkbox's
 * checked value comes from getChecked(), and a tap goes through onCounterListCheckboxClick, so
 * getOnCheckboxClick() fires only while enabled.
 */
fun CounterListCheckboxContent(modifier: l_2?, counterListCheckbox: ComponentState.CounterListCheckbox, enabled: Boolean, composer: j_2, changed: Int, defaults: Int) {
  var dirty = changed
  val composable = composer.C(-1025033473)
  val defaultModifier = defaults and 1
  var composable2: l_2? = modifier
  if (defaultModifier != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    dirty = (if (composable.s(modifier)) 4 else 2) or changed
  }
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    val styleChanged = if ((changed and 0x40) == 0) composable.s(counterListCheckbox) else composable.R(counterListCheckbox)
    dirty = dirty or (if (styleChanged) 32 else 16)
  }
  if ((defaults and 4) != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composable.v(enabled)) 256 else 128)
  }
  if ((dirty and 0x93) == 146 && composable.c()) {
    composable.n()
  } else {
    if (defaultModifier != 0) {
      composable2 = l_2.q3
    }
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.U(
        -1025033473,
        dirty,
        -1,
        "org.melvorix.uikit.compose.components.setting_cell.cells.right.CounterListCheckboxContent (MelroRenRight.kt:456)"
      )
    }
    val verticalAlignment = e_2.a.i()
    val measurePolicy = h0_2.b(
      Arrangement.a.o(Dimens.INSTANCE.getSpaceSmall()),
      verticalAlignment,
      composable,
      54
    )
    val compositeKeyHash = g_2.a(composable, 0)
    val localMap = composable.g()
    val materialized = ComposedModifierKt.e(composable, composable2)
    val nodeFactory = ComposeUiNode.u3
    val constructor = nodeFactory.a()
    if (!Objects.nonNull(composable.D())) {
      g_2.c()
    }
    composable.l()
    if (composable.B()) {
      composable.V(constructor)
    } else {
      composable.h()
    }
    val updater = Updater.a(composable)
    Updater.c(updater, measurePolicy, nodeFactory.c())
    Updater.c(updater, localMap, nodeFactory.e())
    val setCompositeKeyHash = nodeFactory.b()
    if (updater.B() || updater.P() != compositeKeyHash) {
      updater.I(compositeKeyHash)
      updater.d(compositeKeyHash, setCompositeKeyHash)
    }
    Updater.c(updater, materialized, nodeFactory.d())
    val rowScopeInstance = k0_2.a
    CounterKt.Counter(
      counterListCheckbox.getCounterValue(),
      counterListCheckbox.getCounterStyle(),
      null,
      composable,
      0,
      4
    )
    val listCheckboxStyle = counterListCheckbox.getListCheckboxStyle()
    val checked = counterListCheckbox.getChecked()
    composable.t(-1633490746)
    // The cached click lambda is rebuilt when enabled reads 256, when the style slot reads 32, or
    // when bit 0x40 is set and R(counterListCheckbox) is true. Otherwise the stored value is
    // reused unless it equals j_2.a.a().
    val invalid = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composable.R(counterListCheckbox)))
    var clickValue: Any? = composable.P()
    if (invalid || clickValue == j_2.a.a()) {
      clickValue = { onCounterListCheckboxClick(enabled, counterListCheckbox) }
      composable.I(clickValue)
    }
    val function1 = clickValue as () -> Unit
    composable.q()
    // Shifting dirty left by 3 moves the enabled slot from 0x380 to 0x1c00, the fourth slot,
    // matching enabled as the fourth argument. Example: dirty 292 shifted gives 2336, and masking
    // leaves 2048. The trailing 1 marks the null first argument as omitted.
    DsListCheckboxKt.DsListCheckbox(
      null,
      listCheckboxStyle,
      checked,
      enabled,
      function1,
      composable,
      (dirty shl 3) and 0x1c00,
      1
    )
    composable.j()
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.T()
    }
  }
  val endRestartGroup = composable.E()
  if (endRestartGroup != null) {
    val restartModifier = composable2
    endRestartGroup.a { nextComposer, force ->
      recomposeCounterListCheckboxContent(restartModifier, counterListCheckbox, enabled, changed, defaults, nextComposer, force)
    }
  }
}

/**
 * Invokes getOnCheckboxClick() only when enabled is true; otherwise the tap is ignored.
 */
fun onCounterListCheckboxClick(enabled: Boolean, counterListCheckbox: ComponentState.CounterListCheckbox): Unit {
  if (enabled) {
    counterListCheckbox.getOnCheckboxClick().invoke()
  }
  return Unit
}

/**
 * Restart entry for CounterListCheckboxContent. It re-enters with bit 0 of changed set via A0_2.a
 * and the original defaults.
 */
fun recomposeCounterListCheckboxContent(modifier: l_2?, counterListCheckbox: ComponentState.CounterListCheckbox, enabled: Boolean, changed: Int, defaults: Int, composer: j_2, composerChanged: Int): Unit {
  CounterListCheckboxContent(modifier, counterListCheckbox, enabled, composer, A0_2.a(changed or 1), defaults)
  return Unit
}

/**
 * Draws a row with a drag handle followed by an image button, both built from fields of the one
 * DragAndDropButtonImage. New DragAndDrop and ButtonImage objects are created each time the body
 * runs, and both children receive the same enabled flag.
 */
fun DragAndDropButtonImageContainer(modifier: l_2?, dragAndDropButtonImage: ComponentState.DragAndDropButtonImage, enabled: Boolean, composer: j_2, changed: Int, defaults: Int) {
  var dirty = changed
  val composable = composer.C(-1140157307)
  val defaultModifier = defaults and 1
  var composable2: l_2? = modifier
  if (defaultModifier != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    dirty = (if (composable.s(modifier)) 4 else 2) or changed
  }
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    val styleChanged = if ((changed and 0x40) == 0) composable.s(dragAndDropButtonImage) else composable.R(dragAndDropButtonImage)
    dirty = dirty or (if (styleChanged) 32 else 16)
  }
  if ((defaults and 4) != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composable.v(enabled)) 256 else 128)
  }
  if ((dirty and 0x93) == 146 && composable.c()) {
    composable.n()
  } else {
    if (defaultModifier != 0) {
      composable2 = l_2.q3
    }
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.U(
        -1140157307,
        dirty,
        -1,
        "org.melvorix.uikit.compose.components.setting_cell.cells.right.DragAndDropButtonImageContainer (MelroRenRight.kt:392)"
      )
    }
    val measurePolicy = h0_2.b(
      Arrangement.a.g(),
      e_2.a.l(),
      composable,
      0
    )
    val compositeKeyHash = g_2.a(composable, 0)
    val localMap = composable.g()
    val materialized = ComposedModifierKt.e(composable, composable2)
    val nodeFactory = ComposeUiNode.u3
    val constructor = nodeFactory.a()
    if (!Objects.nonNull(composable.D())) {
      g_2.c()
    }
    composable.l()
    if (composable.B()) {
      composable.V(constructor)
    } else {
      composable.h()
    }
    val updater = Updater.a(composable)
    Updater.c(updater, measurePolicy, nodeFactory.c())
    Updater.c(updater, localMap, nodeFactory.e())
    val setCompositeKeyHash = nodeFactory.b()
    if (updater.B() || updater.P() != compositeKeyHash) {
      updater.I(compositeKeyHash)
      updater.d(compositeKeyHash, setCompositeKeyHash)
    }
    Updater.c(updater, materialized, nodeFactory.d())
    val rowScopeInstance = k0_2.a
    // The drag handle's tint and event callback come from getDragIconTint() and getOnDragEvent()
    // of the outer state.
    val dragAndDrop = ComponentState.DragAndDrop(
      dragAndDropButtonImage.getDragIconTint(),
      dragAndDropButtonImage.getOnDragEvent()
    )
    // Only the enabled slot is forwarded. Each child is called with defaults 1, so its modifier
    // slot becomes 6, and its style slot starts at 0, so the child compares the fresh state object
    // itself. Example: an enabled slot of 128 makes each child's dirty start as 134 before the
    // style check.
    val enabledChanged = dirty and 0x380
    DragAndDropContainer(null, dragAndDrop, enabled, composable, enabledChanged, 1)
    // The image, tint, click callback and placeholder id are copied from the outer state into a
    // ButtonImage, so the image click is subject to ButtonImageContainer's own enabled check.
    ButtonImageContainer(
      null,
      ComponentState.ButtonImage(
        dragAndDropButtonImage.getImageLink(),
        dragAndDropButtonImage.getImageTint(),
        dragAndDropButtonImage.getOnImageClick(),
        dragAndDropButtonImage.getPlaceholderResId()
      ),
      enabled,
      composable,
      enabledChanged,
      1
    )
    composable.j()
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.T()
    }
  }
  val endRestartGroup = composable.E()
  if (endRestartGroup != null) {
    val restartModifier = composable2
    endRestartGroup.a { nextComposer, force ->
      recomposeDragAndDropButtonImageContainer(restartModifier, dragAndDropButtonImage, enabled, changed, defaults, nextComposer, force)
    }
  }
}

/**
 * Restart entry for DragAndDropButtonImageContainer. It re-enters with bit 0 of changed set via
 * A0_2.a and the original defaults.
 */
fun recomposeDragAndDropButtonImageContainer(modifier: l_2?, dragAndDropButtonImage: ComponentState.DragAndDropButtonImage, enabled: Boolean, changed: Int, defaults: Int, composer: j_2, composerChanged: Int): Unit {
  DragAndDropButtonImageContainer(modifier, dragAndDropButtonImage, enabled, composer, A0_2.a(changed or 1), defaults)
  return Unit
}

/**
 * Draws a reorder icon in a box of getActionSize() with a pointer-input handler that reports drag
 * events through getOnDragEvent(). The handler is cached like the click lambdas elsewhere and
 * captures enabled and dragAndDrop at the time it is built.
 */
fun DragAndDropContainer(modifier: l_2?, dragAndDrop: ComponentState.DragAndDrop, enabled: Boolean, composer: j_2, changed: Int, defaults: Int) {
  var dirty = changed
  val composable = composer.C(1516776669)
  val defaultModifier = defaults and 1
  var composable2: l_2? = modifier
  if (defaultModifier != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    dirty = (if (composable.s(modifier)) 4 else 2) or changed
  }
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composable.s(dragAndDrop)) 32 else 16)
  }
  if ((defaults and 4) != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composable.v(enabled)) 256 else 128)
  }
  if ((dirty and 0x93) == 146 && composable.c()) {
    composable.n()
  } else {
    if (defaultModifier != 0) {
      composable2 = l_2.q3
    }
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.U(
        1516776669,
        dirty,
        -1,
        "org.melvorix.uikit.compose.components.setting_cell.cells.right.DragAndDropContainer (MelroRenRight.kt:353)"
      )
    }
    val dimens = Dimens.INSTANCE
    val sizedModifier = SizeKt.v(composable2, dimens.getActionSize())
    // The pointer-input key is the constant Unit, so the key never varies between passes; only the
    // handler object built below differs when invalid is true.
    val pointerKey = Unit
    composable.t(-1633490746)
    // Example: enabled switching from unchanged to changed sets the slot to 256, which makes
    // invalid true and stores a handler with the new enabled value.
    val invalid = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
    var handlerValue: Any? = composable.P()
    if (invalid || handlerValue == j_2.a.a()) {
      handlerValue = object : PointerInputEventHandler {
        override fun invoke(scope: I_2, continuation: Continuation<in Unit>): Any? {
          // Drag gestures are only tracked while the cell is enabled
          if (!enabled) {
            return Unit
          }
          // The four lambdas passed to DragGestureDetectorKt.n send, in this order, DragStarted
          // with the offset, DragEnded, DragCancelled, and Dragged with the drag amount, each to
          // getOnDragEvent().
          val result = DragGestureDetectorKt.n(
            scope,
            { offset -> dragAndDrop.getOnDragEvent().invoke(DragStarted(offset)) },
            { dragAndDrop.getOnDragEvent().invoke(DragEnded) },
            { dragAndDrop.getOnDragEvent().invoke(DragCancelled) },
            { change, dragAmount ->
              change.a()
              // a() is called on the change on every drag step before Dragged is sent.
              dragAndDrop.getOnDragEvent().invoke(Dragged(dragAmount))
            },
            continuation
          )
          // Following the kotlin.coroutines convention, COROUTINE_SUSPENDED is handed back when
          // the detector suspends; any other result is replaced by Unit.
          if (result === COROUTINE_SUSPENDED) {
            return result
          }
          return Unit
        }
      }
      composable.I(handlerValue)
    }
    val handler = handlerValue as PointerInputEventHandler
    composable.q()
    // The handler is attached to the action-size box, so drags are detected over the same area the
    // icon's box occupies.
    val modifier4 = Q_2.d(
      sizedModifier,
      pointerKey,
      handler
    )
    val measurePolicy = BoxKt.g(e_2.a.e(), false)
    val compositeKeyHash = g_2.a(composable, 0)
    val localMap = composable.g()
    val materialized = ComposedModifierKt.e(composable, modifier4)
    val nodeFactory = ComposeUiNode.u3
    val constructor = nodeFactory.a()
    if (!Objects.nonNull(composable.D())) {
      g_2.c()
    }
    composable.l()
    if (composable.B()) {
      composable.V(constructor)
    } else {
      composable.h()
    }
    val updater = Updater.a(composable)
    Updater.c(updater, measurePolicy, nodeFactory.c())
    Updater.c(updater, localMap, nodeFactory.e())
    val setCompositeKeyHash = nodeFactory.b()
    if (updater.B() || updater.P() != compositeKeyHash) {
      updater.I(compositeKeyHash)
      updater.d(compositeKeyHash, setCompositeKeyHash)
    }
    Updater.c(updater, materialized, nodeFactory.d())
    val boxScopeInstance2 = BoxScopeInstance.a
    val obj13 = SizeKt.v(l_2.q3, dimens.getActionIconSize())
    val obj15 = Painters.painterFor(
      Drawables.ic_glyph_reorder,
      composable,
      0
    )
    val iconTint = dragAndDrop.getIconTint()
    composable.t(-94983547)
    // A null getIconTint() falls back to the theme's secondary colour; otherwise u() of the tint
    // is used.
    val color2 = if (iconTint == null) Theme.INSTANCE.getColors(composable, 6).getSecondary_0d7_KjU() else iconTint.u()
    composable.q()
    IconKt.c(
      obj15,
      null,
      obj13,
      color2,
      composable,
      432,
      0
    )
    composable.j()
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.T()
    }
  }
  // Here the modifier is captured before E() is called, unlike the other containers, but it is the
  // same composable2 value either way.
  val restartModifier = composable2
  val endRestartGroup = composable.E()
  if (endRestartGroup != null) {
    endRestartGroup.a { nextComposer, force ->
      recomposeDragAndDropContainer(restartModifier, dragAndDrop, enabled, changed, defaults, nextComposer, force)
    }
  }
}

/**
 * Restart entry for DragAndDropContainer. It re-enters with bit 0 of changed set via A0_2.a and
 * the original defaults.
 */
fun recomposeDragAndDropContainer(modifier: l_2?, dragAndDrop: ComponentState.DragAndDrop, enabled: Boolean, changed: Int, defaults: Int, composer: j_2, composerChanged: Int): Unit {
  DragAndDropContainer(modifier, dragAndDrop, enabled, composer, A0_2.a(changed or 1), defaults)
  return Unit
}

/**
 * Draws a row with a label followed by a chevron icon. Both colours fall back to the theme's
 * secondary colour when the state gives none, and no enabled flag or click is involved.
 */
fun LabelChevronContainer(modifier: l_2?, labelChevron: ComponentState.LabelChevron, composer: j_2, changed: Int, defaults: Int) {
  var dirty = changed
  val composable = composer.C(643251617)
  val defaultModifier = defaults and 1
  var composable2: l_2? = modifier
  if (defaultModifier != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    dirty = (if (composable.s(modifier)) 4 else 2) or changed
  }
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composable.s(labelChevron)) 32 else 16)
  }
  if ((dirty and 0x13) == 18 && composable.c()) {
    composable.n()
  } else {
    if (defaultModifier != 0) {
      composable2 = l_2.q3
    }
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.U(
        643251617,
        dirty,
        -1,
        "org.melvorix.uikit.compose.components.setting_cell.cells.right.LabelChevronContainer (MelroRenRight.kt:168)"
      )
    }
    val verticalAlignment = e_2.a.i()
    val measurePolicy = h0_2.b(Arrangement.a.g(), verticalAlignment, composable, 48)
    val compositeKeyHash = g_2.a(composable, 0)
    val localMap = composable.g()
    val materialized = ComposedModifierKt.e(composable, composable2)
    val nodeFactory = ComposeUiNode.u3
    val constructor = nodeFactory.a()
    if (!Objects.nonNull(composable.D())) {
      g_2.c()
    }
    composable.l()
    if (composable.B()) {
      composable.V(constructor)
    } else {
      composable.h()
    }
    val updater = Updater.a(composable)
    Updater.c(updater, measurePolicy, nodeFactory.c())
    Updater.c(updater, localMap, nodeFactory.e())
    val setCompositeKeyHash = nodeFactory.b()
    if (updater.B() || updater.P() != compositeKeyHash) {
      updater.I(compositeKeyHash)
      updater.d(compositeKeyHash, setCompositeKeyHash)
    }
    Updater.c(updater, materialized, nodeFactory.d())
    val rowScopeInstance = k0_2.a
    val str = labelChevron.getLabelText()
    val typographyStyles = Typography.INSTANCE.getLabelTextStyle()
    val labelColor = labelChevron.getLabelColor()
    composable.t(1628886572)
    val color = if (labelColor == null) Theme.INSTANCE.getColors(composable, 6).getSecondary_0d7_KjU() else labelColor.u()
    composable.q()
    // The text gets no modifier. Its last flag is 63482, which is 2 more than the 63480 used where
    // a modifier is passed, so the value 2 marks the omitted second argument. StatusContainer uses
    // the same pair.
    TextKt.c(
      str,
      null,
      color,
      0L,
      null,
      null,
      null,
      0L,
      null,
      null,
      0L,
      s.b.b(),
      false,
      0,
      0,
      null,
      typographyStyles,
      composable,
      0,
      48,
      63482
    )
    val obj15 = Painters.painterFor(
      Drawables.ic_glyph_chevron_right_small,
      composable,
      0
    )
    val chevronTint = labelChevron.getChevronTint()
    composable.t(1628895086)
    val color2 = if (chevronTint == null) Theme.INSTANCE.getColors(composable, 6).getSecondary_0d7_KjU() else chevronTint.u()
    composable.q()
    IconKt.c(
      obj15,
      null,
      SizeKt.v(l_2.q3, Dimens.INSTANCE.getIconSize()),
      color2,
      composable,
      432,
      0
    )
    composable.j()
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.T()
    }
  }
  val endRestartGroup = composable.E()
  if (endRestartGroup != null) {
    val restartModifier = composable2
    endRestartGroup.a { nextComposer, force ->
      recomposeLabelChevronContainer(restartModifier, labelChevron, changed, defaults, nextComposer, force)
    }
  }
}

/**
 * Restart entry for LabelChevronContainer. It re-enters with bit 0 of changed set via A0_2.a and
 * the original defaults.
 */
fun recomposeLabelChevronContainer(modifier: l_2?, labelChevron: ComponentState.LabelChevron, changed: Int, defaults: Int, composer: j_2, composerChanged: Int): Unit {
  LabelChevronContainer(modifier, labelChevron, composer, A0_2.a(changed or 1), defaults)
  return Unit
}

/**
 * Draws a single label text with getLabelPadding() in the third padding position on the caller's
 * modifier. No node is opened here, so the text itself carries the modifier.
 */
fun LabelContainer(modifier: l_2?, label: ComponentState.Label, composer: j_2, changed: Int, defaults: Int) {
  var dirty = changed
  val composable = composer.C(1520004469)
  val defaultModifier = defaults and 1
  var composable2: l_2? = modifier
  if (defaultModifier != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    dirty = (if (composable.s(modifier)) 4 else 2) or changed
  }
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composable.s(label)) 32 else 16)
  }
  if ((dirty and 0x13) == 18 && composable.c()) {
    composable.n()
  } else {
    if (defaultModifier != 0) {
      composable2 = l_2.q3
    }
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.U(
        1520004469,
        dirty,
        -1,
        "org.melvorix.uikit.compose.components.setting_cell.cells.right.LabelContainer (MelroRenRight.kt:214)"
      )
    }
    val str = label.getLabelText()
    val typographyStyles = Typography.INSTANCE.getLabelTextStyle()
    val labelColor = label.getLabelColor()
    composable.t(435421060)
    // A null getLabelColor() falls back to the theme's secondary colour, bracketed by the
    // t(435421060)/q() pair.
    val color = if (labelColor == null) Theme.INSTANCE.getColors(composable, 6).getSecondary_0d7_KjU() else labelColor.u()
    composable.q()
    val overflow = s.b.b()
    TextKt.c(
      str,
      PaddingKt.m(composable2, 0.0f, 0.0f, Dimens.INSTANCE.getLabelPadding(), 0.0f, 11, null),
      color,
      0L,
      null,
      null,
      null,
      0L,
      null,
      null,
      0L,
      overflow,
      false,
      0,
      0,
      null,
      typographyStyles,
      composable,
      0,
      48,
      63480
    )
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.T()
    }
  }
  val endRestartGroup = composable.E()
  if (endRestartGroup != null) {
    val restartModifier = composable2
    endRestartGroup.a { nextComposer, force ->
      recomposeLabelContainer(restartModifier, label, changed, defaults, nextComposer, force)
    }
  }
}

/**
 * Restart entry for LabelContainer. It re-enters with bit 0 of changed set via A0_2.a and the
 * original defaults.
 */
fun recomposeLabelContainer(modifier: l_2?, label: ComponentState.Label, changed: Int, defaults: Int, composer: j_2, composerChanged: Int): Unit {
  LabelContainer(modifier, label, composer, A0_2.a(changed or 1), defaults)
  return Unit
}

/**
 * Draws a list checkbox directly on the caller's modifier, using getActive() as its checked state.
 * A tap goes through onListCheckboxClick, so getOnCheckboxClick() fires only while enabled.
 */
fun ListCheckboxContainer(modifier: l_2?, listCheckbox: ComponentState.ListCheckbox, enabled: Boolean, composer: j_2, changed: Int, defaults: Int) {
  var dirty = changed
  val composable = composer.C(1703240709)
  val defaultModifier = defaults and 1
  var composable2: l_2? = modifier
  if (defaultModifier != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    dirty = (if (composable.s(modifier)) 4 else 2) or changed
  }
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    val styleChanged = if ((changed and 0x40) == 0) composable.s(listCheckbox) else composable.R(listCheckbox)
    dirty = dirty or (if (styleChanged) 32 else 16)
  }
  if ((defaults and 4) != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composable.v(enabled)) 256 else 128)
  }
  if ((dirty and 0x93) == 146 && composable.c()) {
    composable.n()
  } else {
    if (defaultModifier != 0) {
      composable2 = l_2.q3
    }
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.U(
        1703240709,
        dirty,
        -1,
        "org.melvorix.uikit.compose.components.setting_cell.cells.right.ListCheckboxContainer (MelroRenRight.kt:279)"
      )
    }
    val listCheckboxStyle = listCheckbox.getListCheckboxStyle()
    val active = listCheckbox.getActive()
    composable.t(-1633490746)
    val invalid = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composable.R(listCheckbox)))
    var clickValue: Any? = composable.P()
    if (invalid || clickValue == j_2.a.a()) {
      clickValue = { onListCheckboxClick(enabled, listCheckbox) }
      composable.I(clickValue)
    }
    val function1 = clickValue as () -> Unit
    composable.q()
    // The flags keep the modifier slot in place and move enabled from 0x380 to 0x1c00, matching
    // the first and fourth arguments. Example: dirty 292 gives 4 or 2048 = 2052. The trailing 0
    // says no argument is omitted.
    DsListCheckboxKt.DsListCheckbox(
      composable2,
      listCheckboxStyle,
      active,
      enabled,
      function1,
      composable,
      (dirty and 0xe) or ((dirty shl 3) and 0x1c00),
      0
    )
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.T()
    }
  }
  val endRestartGroup = composable.E()
  if (endRestartGroup != null) {
    val restartModifier = composable2
    endRestartGroup.a { nextComposer, force ->
      recomposeListCheckboxContainer(restartModifier, listCheckbox, enabled, changed, defaults, nextComposer, force)
    }
  }
}

/**
 * Invokes getOnCheckboxClick() only when enabled is true; otherwise the tap has no effect.
 */
fun onListCheckboxClick(enabled: Boolean, listCheckbox: ComponentState.ListCheckbox): Unit {
  if (enabled) {
    listCheckbox.getOnCheckboxClick().invoke()
  }
  return Unit
}

/**
 * Restart entry for ListCheckboxContainer. It re-enters with bit 0 of changed set via A0_2.a and
 * the original defaults.
 */
fun recomposeListCheckboxContainer(modifier: l_2?, listCheckbox: ComponentState.ListCheckbox, enabled: Boolean, changed: Int, defaults: Int, composer: j_2, composerChanged: Int): Unit {
  ListCheckboxContainer(modifier, listCheckbox, enabled, composer, A0_2.a(changed or 1), defaults)
  return Unit
}

/**
 * Draws one label in the medium label text style with getLabelPadding() in the third padding
 * position. A null getLabelColor() falls back to the theme's textPrimary colour rather than
 * secondary.
 */
fun MediumLabelContainer(modifier: l_2?, mediumLabel: ComponentState.MediumLabel, composer: j_2, changed: Int, defaults: Int) {
  var dirty = changed
  val composable = composer.C(-411726113)
  val defaultModifier = defaults and 1
  var composable2: l_2? = modifier
  if (defaultModifier != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    dirty = (if (composable.s(modifier)) 4 else 2) or changed
  }
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composable.s(mediumLabel)) 32 else 16)
  }
  if ((dirty and 0x13) == 18 && composable.c()) {
    composable.n()
  } else {
    if (defaultModifier != 0) {
      composable2 = l_2.q3
    }
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.U(
        -411726113,
        dirty,
        -1,
        "org.melvorix.uikit.compose.components.setting_cell.cells.right.MediumLabelContainer (MelroRenRight.kt:229)"
      )
    }
    val str = mediumLabel.getLabelText()
    val typographyStyles = Typography.INSTANCE.getMediumLabelTextStyle()
    val labelColor = mediumLabel.getLabelColor()
    composable.t(-531795888)
    val color = if (labelColor == null) Theme.INSTANCE.getColors(composable, 6).getTextPrimary_0d7_KjU() else labelColor.u()
    composable.q()
    val overflow = s.b.b()
    TextKt.c(
      str,
      PaddingKt.m(composable2, 0.0f, 0.0f, Dimens.INSTANCE.getLabelPadding(), 0.0f, 11, null),
      color,
      0L,
      null,
      null,
      null,
      0L,
      null,
      null,
      0L,
      overflow,
      false,
      0,
      0,
      null,
      typographyStyles,
      composable,
      0,
      48,
      63480
    )
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.T()
    }
  }
  val endRestartGroup = composable.E()
  if (endRestartGroup != null) {
    val restartModifier = composable2
    endRestartGroup.a { nextComposer, force ->
      recomposeMediumLabelContainer(restartModifier, mediumLabel, changed, defaults, nextComposer, force)
    }
  }
}

/**
 * Restart entry for MediumLabelContainer. It re-enters with bit 0 of changed set via A0_2.a and
 * the original defaults.
 */
fun recomposeMediumLabelContainer(modifier: l_2?, mediumLabel: ComponentState.MediumLabel, changed: Int, defaults: Int, composer: j_2, composerChanged: Int): Unit {
  MediumLabelContainer(modifier, mediumLabel, composer, A0_2.a(changed or 1), defaults)
  return Unit
}

/**
 * Draws a radio button sized to getIconSize(), padded by getControlPadding() in the third
 * position, with getSelected() as its state. A tap goes through onRadioButtonClick, so
 * getOnClick() fires only while enabled.
 */
fun RadioButtonContainer(modifier: l_2?, radioButton: ComponentState.RadioButton, enabled: Boolean, composer: j_2, changed: Int, defaults: Int) {
  var dirty = changed
  val composable = composer.C(-1943935769)
  val defaultModifier = defaults and 1
  var composable2: l_2? = modifier
  if (defaultModifier != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    dirty = (if (composable.s(modifier)) 4 else 2) or changed
  }
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composable.s(radioButton)) 32 else 16)
  }
  if ((defaults and 4) != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composable.v(enabled)) 256 else 128)
  }
  if ((dirty and 0x93) == 146 && composable.c()) {
    composable.n()
  } else {
    if (defaultModifier != 0) {
      composable2 = l_2.q3
    }
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.U(
        -1943935769,
        dirty,
        -1,
        "org.melvorix.uikit.compose.components.setting_cell.cells.right.RadioButtonContainer (MelroRenRight.kt:261)"
      )
    }
    val dimens = Dimens.INSTANCE
    val modifier3 = PaddingKt.m(
      SizeKt.v(composable2, dimens.getIconSize()),
      0.0f,
      0.0f,
      dimens.getControlPadding(),
      0.0f,
      11,
      null
    )
    val selected = radioButton.getSelected()
    composable.t(-1633490746)
    val invalid = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
    var clickValue: Any? = composable.P()
    if (invalid || clickValue == j_2.a.a()) {
      clickValue = { onRadioButtonClick(enabled, radioButton) }
      composable.I(clickValue)
    }
    val function0 = clickValue as () -> Unit
    composable.q()
    // Shifting dirty right by 3 moves the enabled slot from 0x380 to 0x70, the second slot,
    // matching enabled as the second argument. Example: 256 becomes 32. The trailing 16 marks the
    // null fifth argument as omitted.
    RadioButtonKt.RadioButton(selected, enabled, modifier3, function0, null, composable, (dirty shr 3) and 0x70, 16)
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.T()
    }
  }
  val endRestartGroup = composable.E()
  if (endRestartGroup != null) {
    val restartModifier = composable2
    endRestartGroup.a { nextComposer, force ->
      recomposeRadioButtonContainer(restartModifier, radioButton, enabled, changed, defaults, nextComposer, force)
    }
  }
}

/**
 * Invokes getOnClick() only when enabled is true; the radio button still receives enabled
 * separately for its own drawing.
 */
fun onRadioButtonClick(enabled: Boolean, radioButton: ComponentState.RadioButton): Unit {
  if (enabled) {
    radioButton.getOnClick().invoke()
  }
  return Unit
}

/**
 * Restart entry for RadioButtonContainer. It re-enters with bit 0 of changed set via A0_2.a and
 * the original defaults.
 */
fun recomposeRadioButtonContainer(modifier: l_2?, radioButton: ComponentState.RadioButton, enabled: Boolean, changed: Int, defaults: Int, composer: j_2, composerChanged: Int): Unit {
  RadioButtonContainer(modifier, radioButton, enabled, composer, A0_2.a(changed or 1), defaults)
  return Unit
}

/**
 * Picks one right-hand container from the runtime type of melroRenRightStyle. changed packs
 * three 3-bit slots above bit 0: modifier in 0xe, the style in 0x70 and enabled in 0x380. In
 * defaults, bits 1, 2 and 4 mark the modifier, the style and enabled as omitted.
 */
fun MelroRenRight(modifier: l_2?, melroRenRightStyle: ComponentState, enabled: Boolean, composer: j_2, changed: Int, defaults: Int) {
  val composable = composer.C(-252778365)
  val defaultModifier = defaults and 1
  // dirty is assigned on all three paths: an omitted modifier sets 6, an unset slot is filled from
  // s(modifier), and otherwise changed is taken as given.
  var dirty: Int
  if (defaultModifier != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    dirty = (if (composable.s(modifier)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    val styleChanged = if ((changed and 0x40) == 0) composable.s(melroRenRightStyle) else composable.R(melroRenRightStyle)
    dirty = dirty or (if (styleChanged) 32 else 16)
  }
  val defaultEnabled = defaults and 4
  if (defaultEnabled != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composable.v(enabled)) 256 else 128)
  }
  var composable2: l_2? = modifier
  var enabled2 = enabled
  // When skipped, composable2 and enabled2 keep the caller's values. The restart lambda below
  // captures whichever values this pass ended with.
  if ((dirty and 0x93) == 146 && composable.c()) {
    composable.n()
  } else {
    if (defaultModifier != 0) {
      composable2 = l_2.q3
    }
    if (defaultEnabled != 0) {
      // An omitted enabled flag resolves to true, so a cell with no enabled argument is
      // interactive by default.
      enabled2 = true
    }
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.U(
        -252778365,
        dirty,
        -1,
        "org.melvorix.uikit.compose.components.setting_cell.cells.right.MelroRenRight (MelroRenRight.kt:39)"
      )
    }
    // Containers without an enabled parameter receive dirty and 0xe, only the modifier slot; the
    // others receive dirty and 0x38e, the modifier and enabled slots. The style slot is always
    // cleared. Example: dirty 292 gives 260 for a Switch, so SwitchContainer compares the narrowed
    // state object itself.
    when (melroRenRightStyle) {
      is ComponentState.LabelChevron -> {
        composable.t(-1442356336)
        LabelChevronContainer(composable2, melroRenRightStyle, composable, dirty and 0xe, 0)
        composable.q()
      }
      is ComponentState.Label -> {
        composable.t(-1442171049)
        LabelContainer(composable2, melroRenRightStyle, composable, dirty and 0xe, 0)
        composable.q()
      }
      is ComponentState.Chevron -> {
        composable.t(-1441990443)
        ChevronContainer(composable2, melroRenRightStyle, composable, dirty and 0xe, 0)
        composable.q()
      }
      is ComponentState.MediumLabel -> {
        composable.t(-1441803823)
        MediumLabelContainer(composable2, melroRenRightStyle, composable, dirty and 0xe, 0)
        composable.q()
      }
      is ComponentState.Switch -> {
        composable.t(-1441617420)
        SwitchContainer(composable2, melroRenRightStyle, enabled2, composable, dirty and 0x38e, 0)
        composable.q()
      }
      is ComponentState.RadioButton -> {
        composable.t(-1441398064)
        RadioButtonContainer(composable2, melroRenRightStyle, enabled2, composable, dirty and 0x38e, 0)
        composable.q()
      }
      is ComponentState.ListCheckbox -> {
        composable.t(-1441173841)
        ListCheckboxContainer(composable2, melroRenRightStyle, enabled2, composable, dirty and 0x38e, 0)
        composable.q()
      }
      is ComponentState.ButtonImage -> {
        composable.t(-1440949680)
        ButtonImageContainer(composable2, melroRenRightStyle, enabled2, composable, dirty and 0x38e, 0)
        composable.q()
      }
      is ComponentState.ButtonLabel -> {
        composable.t(-1440726480)
        ButtonLabelContainer(composable2, melroRenRightStyle, enabled2, composable, dirty and 0x38e, 0)
        composable.q()
      }
      is ComponentState.DragAndDrop -> {
        composable.t(-1440503249)
        DragAndDropContainer(composable2, melroRenRightStyle, enabled2, composable, dirty and 0x38e, 0)
        composable.q()
      }
      is ComponentState.DragAndDropButtonImage -> {
        composable.t(-1440267804)
        DragAndDropButtonImageContainer(composable2, melroRenRightStyle, enabled2, composable, dirty and 0x38e, 0)
        composable.q()
      }
      is ComponentState.Counter -> {
        composable.t(-1440038156)
        CounterContainer(composable2, melroRenRightStyle, composable, dirty and 0xe, 0)
        composable.q()
      }
      is ComponentState.CounterChevron -> {
        composable.t(-1439847475)
        CounterChevronContainer(composable2, melroRenRightStyle, composable, dirty and 0xe, 0)
        composable.q()
      }
      is ComponentState.CounterListCheckbox -> {
        composable.t(-1439644022)
        CounterListCheckboxContent(composable2, melroRenRightStyle, enabled2, composable, dirty and 0x38e, 0)
        composable.q()
      }
      is ComponentState.Status -> {
        composable.t(-1439421194)
        StatusContainer(composable2, melroRenRightStyle, composable, dirty and 0xe, 0)
        composable.q()
      }
      is ComponentState.Accordion -> {
        composable.t(-1439236558)
        AccordionContainer(composable2, melroRenRightStyle, enabled2, composable, dirty and 0x38e, 0)
        composable.q()
      }
      else -> {
        // Any ComponentState outside the sixteen branches above reaches here. The bracket is
        // opened and closed before the exception is thrown.
        composable.t(1893135726)
        composable.q()
        throw NoWhenBranchMatchedException()
      }
    }
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.T()
    }
  }
  // The restart passes enabled2 and composable2 along with the original defaults, so omitted
  // arguments resolve again to l_2.q3 and true.
  val endRestartGroup = composable.E()
  if (endRestartGroup != null) {
    val restartModifier = composable2
    val restartEnabled = enabled2
    endRestartGroup.a { nextComposer, force ->
      recomposeMelroRenRight(restartModifier, melroRenRightStyle, restartEnabled, changed, defaults, nextComposer, force)
    }
  }
}

/**
 * Restart entry for MelroRenRight. It re-enters with bit 0 of changed set via A0_2.a and the
 * original defaults.
 */
fun recomposeMelroRenRight(modifier: l_2?, melroRenRightStyle: ComponentState, enabled: Boolean, changed: Int, defaults: Int, composer: j_2, composerChanged: Int): Unit {
  MelroRenRight(modifier, melroRenRightStyle, enabled, composer, A0_2.a(changed or 1), defaults)
  return Unit
}

/**
 * Draws a row with a status icon from getStatusResId() followed by the status text, padded by
 * getLabelPadding() in the third position. The icon is sized to getStatusIconSize() and has
 * getSpaceSmall() in its own third padding position.
 */
fun StatusContainer(modifier: l_2?, status: ComponentState.Status, composer: j_2, changed: Int, defaults: Int) {
  var dirty = changed
  val composable = composer.C(1691661057)
  val defaultModifier = defaults and 1
  var composable2: l_2? = modifier
  if (defaultModifier != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    dirty = (if (composable.s(modifier)) 4 else 2) or changed
  }
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composable.s(status)) 32 else 16)
  }
  if ((dirty and 0x13) == 18 && composable.c()) {
    composable.n()
  } else {
    if (defaultModifier != 0) {
      composable2 = l_2.q3
    }
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.U(
        1691661057,
        dirty,
        -1,
        "org.melvorix.uikit.compose.components.setting_cell.cells.right.StatusContainer (MelroRenRight.kt:481)"
      )
    }
    val dimens = Dimens.INSTANCE
    val obj3 = PaddingKt.m(
      composable2,
      0.0f,
      0.0f,
      dimens.getLabelPadding(),
      0.0f,
      11,
      null
    )
    val verticalAlignment = e_2.a.i()
    val measurePolicy = h0_2.b(
      Arrangement.a.g(),
      verticalAlignment,
      composable,
      48
    )
    val compositeKeyHash = g_2.a(composable, 0)
    val localMap = composable.g()
    val materialized = ComposedModifierKt.e(composable, obj3)
    val nodeFactory = ComposeUiNode.u3
    val constructor = nodeFactory.a()
    if (!Objects.nonNull(composable.D())) {
      g_2.c()
    }
    composable.l()
    if (composable.B()) {
      composable.V(constructor)
    } else {
      composable.h()
    }
    val updater = Updater.a(composable)
    Updater.c(updater, measurePolicy, nodeFactory.c())
    Updater.c(updater, localMap, nodeFactory.e())
    val setCompositeKeyHash = nodeFactory.b()
    if (updater.B() || updater.P() != compositeKeyHash) {
      updater.I(compositeKeyHash)
      updater.d(compositeKeyHash, setCompositeKeyHash)
    }
    Updater.c(updater, materialized, nodeFactory.d())
    val rowScopeInstance = k0_2.a
    val obj12 = Painters.painterFor(
      status.getStatusResId(),
      composable,
      0
    )
    // The icon tint comes from v0_2.b.e() rather than from the status object, so only the text
    // colour follows the state.
    val iconTint2 = v0_2.b.e()
    IconKt.c(
      obj12,
      null,
      SizeKt.v(
        PaddingKt.m(l_2.q3, 0.0f, 0.0f, dimens.getSpaceSmall(), 0.0f, 11, null),
        dimens.getStatusIconSize()
      ),
      iconTint2,
      composable,
      3504,
      0
    )
    val str = status.getStatusText()
    val typographyStyles = Typography.INSTANCE.getActionTextStyle()
    // The text colour is taken directly from getStatusTextColor() with no theme fallback, and the
    // null modifier is marked by the last flag 63482.
    TextKt.c(
      str,
      null,
      status.getStatusTextColor(),
      0L,
      null,
      null,
      null,
      0L,
      null,
      null,
      0L,
      s.b.b(),
      false,
      0,
      0,
      null,
      typographyStyles,
      composable,
      0,
      48,
      63482
    )
    composable.j()
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.T()
    }
  }
  val endRestartGroup = composable.E()
  if (endRestartGroup != null) {
    val restartModifier = composable2
    endRestartGroup.a { nextComposer, force ->
      recomposeStatusContainer(restartModifier, status, changed, defaults, nextComposer, force)
    }
  }
}

/**
 * Restart entry for StatusContainer. It re-enters with bit 0 of changed set via A0_2.a and the
 * original defaults.
 */
fun recomposeStatusContainer(modifier: l_2?, status: ComponentState.Status, changed: Int, defaults: Int, composer: j_2, composerChanged: Int): Unit {
  StatusContainer(modifier, status, composer, A0_2.a(changed or 1), defaults)
  return Unit
}

/**
 * Draws a switch with getOn() as its state, padded by getSwitchEndPadding() in the third position.
 * Each change goes through onSwitchChange, so getOnSwitch() receives the new value only while
 * enabled.
 */
fun SwitchContainer(modifier: l_2?, switch: ComponentState.Switch, enabled: Boolean, composer: j_2, changed: Int, defaults: Int) {
  var dirty = changed
  val composable = composer.C(767549413)
  val defaultModifier = defaults and 1
  var composable2: l_2? = modifier
  if (defaultModifier != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    dirty = (if (composable.s(modifier)) 4 else 2) or changed
  }
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composable.s(switch)) 32 else 16)
  }
  if ((defaults and 4) != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composable.v(enabled)) 256 else 128)
  }
  if ((dirty and 0x93) == 146 && composable.c()) {
    composable.n()
  } else {
    if (defaultModifier != 0) {
      composable2 = l_2.q3
    }
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.U(
        767549413,
        dirty,
        -1,
        "org.melvorix.uikit.compose.components.setting_cell.cells.right.SwitchContainer (MelroRenRight.kt:245)"
      )
    }
    val modifier3 = PaddingKt.m(
      composable2,
      0.0f,
      0.0f,
      Dimens.INSTANCE.getSwitchEndPadding(),
      0.0f,
      11,
      null
    )
    val on = switch.getOn()
    composable.t(-1633490746)
    val enabledChanged = dirty and 0x380
    // The enabled slot is kept in enabledChanged, so the same value both drives cache invalidation
    // and becomes the switch's flags. Example: 256 makes invalid true.
    val invalid = (enabledChanged == 256) or ((dirty and 0x70) == 32)
    var switchValue: Any? = composable.P()
    if (invalid || switchValue == j_2.a.a()) {
      // Unlike the click lambdas, this one takes the new on/off value and forwards it unchanged.
      switchValue = { isOn: Boolean -> onSwitchChange(enabled, switch, isOn) }
      composable.I(switchValue)
    }
    val function1 = switchValue as (Boolean) -> Unit
    composable.q()
    // Passing enabledChanged works because enabled is the switch's third argument, whose slot is
    // 0x380 as here. The trailing 16 marks the null fifth argument as omitted.
    SwitchKt.Switch(on, modifier3, enabled, function1, null, composable, enabledChanged, 16)
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.T()
    }
  }
  val endRestartGroup = composable.E()
  if (endRestartGroup != null) {
    val restartModifier = composable2
    endRestartGroup.a { nextComposer, force ->
      recomposeSwitchContainer(restartModifier, switch, enabled, changed, defaults, nextComposer, force)
    }
  }
}

/**
 * Passes isOn to getOnSwitch() only when enabled is true; a disabled switch reports nothing.
 */
fun onSwitchChange(enabled: Boolean, switch: ComponentState.Switch, isOn: Boolean): Unit {
  if (enabled) {
    switch.getOnSwitch().invoke(isOn)
  }
  return Unit
}

/**
 * Restart entry for SwitchContainer. It re-enters with bit 0 of changed set via A0_2.a and the
 * original defaults.
 */
fun recomposeSwitchContainer(modifier: l_2?, switch: ComponentState.Switch, enabled: Boolean, changed: Int, defaults: Int, composer: j_2, composerChanged: Int): Unit {
  SwitchContainer(modifier, switch, enabled, composer, A0_2.a(changed or 1), defaults)
  return Unit
}

/**
 * Draws an accordion header from getStyle() and getExpanded() on the caller's modifier. A tap goes
 * through onAccordionClick, so getOnClick() fires only while enabled. composable2 is a val
 * assigned once on each path.
 */
fun AccordionContainer(modifier: l_2?, accordion: ComponentState.Accordion, enabled: Boolean, composer: j_2, changed: Int, defaults: Int) {
  var dirty = changed
  val composable = composer.C(-570174479)
  val defaultModifier = defaults and 1
  if (defaultModifier != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    dirty = (if (composable.s(modifier)) 4 else 2) or changed
  }
  if ((defaults and 2) != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    val styleChanged = if ((changed and 0x40) == 0) composable.s(accordion) else composable.R(accordion)
    dirty = dirty or (if (styleChanged) 32 else 16)
  }
  if ((defaults and 4) != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composable.v(enabled)) 256 else 128)
  }
  val composable2: l_2?
  if ((dirty and 0x93) == 146 && composable.c()) {
    composable.n()
    // When skipped, the argument modifier is kept; the restart's unchanged defaults will still
    // replace it if it was omitted.
    composable2 = modifier
  } else {
    composable2 = if (defaultModifier != 0) l_2.q3 else modifier
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.U(
        -570174479,
        dirty,
        -1,
        "org.melvorix.uikit.compose.components.setting_cell.cells.right.AccordionContainer (MelroRenRight.kt:508)"
      )
    }
    val style = accordion.getStyle()
    val expanded = accordion.getExpanded()
    composable.t(-1633490746)
    // The cached tap lambda is rebuilt when enabled reads 256, when the style slot reads 32, or
    // when bit 0x40 is set and R(accordion) is true.
    val invalid = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composable.R(accordion)))
    var clickValue: Any? = composable.P()
    if (invalid || clickValue == j_2.a.a()) {
      clickValue = { onAccordionClick(enabled, accordion) }
      composable.I(clickValue)
    }
    val function0 = clickValue as () -> Unit
    composable.q()
    // Shifting dirty left by 9 moves the modifier slot from 0xe to 0x1c00, the fourth slot,
    // matching composable2 as the fourth argument. Example: a modifier slot of 4 becomes 2048.
    AccordionKt.Accordion(
      style,
      expanded,
      function0,
      composable2,
      composable,
      (dirty shl 9) and 0x1c00,
      0
    )
    if (androidx.compose.runtime.l_2.M()) {
      androidx.compose.runtime.l_2.T()
    }
  }
  val endRestartGroup = composable.E()
  if (endRestartGroup != null) {
    val restartModifier = composable2
    endRestartGroup.a { nextComposer, force ->
      recomposeAccordionContainer(restartModifier, accordion, enabled, changed, defaults, nextComposer, force)
    }
  }
}

/**
 * Invokes getOnClick() only when enabled is true, so a disabled accordion ignores taps.
 */
fun onAccordionClick(enabled: Boolean, accordion: ComponentState.Accordion): Unit {
  if (enabled) {
    accordion.getOnClick().invoke()
  }
  return Unit
}
