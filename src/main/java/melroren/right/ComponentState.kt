/*
 * Describes, as one closed set of variants, the setups a single component slot can take. Each data
 * class bundles display values such as colors, texts, styles and resource ids with the callbacks
 * the shown component reports back through. Because the interface is sealed, a when over a
 * ComponentState can cover every variant without an else branch, and adding a variant makes such
 * checks incomplete until they handle it. Some variants hold var properties and others val, so
 * only the var ones can be changed after construction.
 */
package melroren.right

import androidx.compose.ui.graphics.Color
import image.ImageLink
import accordion.AccordionStyle
import counter.CounterStyle
import org.melvorix.uikit.compose.components.list_checkbox.ListCheckboxStyle

/**
 * Data-class equality includes the lambda properties, which compare by reference, so two states
 * built with fresh lambdas are unequal even when every other value matches.
 */
sealed interface ComponentState {
    data class Chevron(
        var chevronColor: Color?,
    ) : ComponentState

    data class ButtonImage(
        val placeholderResId: Int?,
        val imageLink: ImageLink,
        val imageTint: Color?,
        val onClick: () -> Unit,
    ) : ComponentState

    data class ButtonLabel(
        var buttonText: String,
        var textColor: Color?,
        var onClick: () -> Unit,
    ) : ComponentState

    data class Counter(
        var counterStyle: CounterStyle,
        var counterValue: Int,
    ) : ComponentState

    data class CounterChevron(
        var counterStyle: CounterStyle,
        var counterValue: Int,
        var chevronColor: Color?,
    ) : ComponentState

    data class CounterListCheckbox(
        var counterStyle: CounterStyle,
        var counterValue: Int,
        var listCheckboxStyle: ListCheckboxStyle,
        var checked: Boolean,
        var onCheckboxClick: () -> Unit,
    ) : ComponentState

    /**
     * onDragAction takes Any, so the receiver must check the runtime type of the value it is
     * given.
     */
    data class DragAndDrop(
        val iconColor: Color?,
        val onDragAction: (Any) -> Unit,
    ) : ComponentState

    data class DragAndDropButtonImage(
        var placeholderResId: Int?,
        var imageLink: ImageLink,
        var imageTint: Color?,
        var dragAndDropIconColor: Color?,
        var onClick: () -> Unit,
        var onDragAction: (Any) -> Unit,
    ) : ComponentState

    data class Label(
        val labelText: String,
        val labelColor: Color?,
    ) : ComponentState

    data class LabelChevron(
        val labelText: String,
        val labelColor: Color?,
        val chevronColor: Color?,
    ) : ComponentState

    data class ListCheckbox(
        var listCheckboxStyle: ListCheckboxStyle,
        var active: Boolean,
        var onCheckboxClick: () -> Unit,
    ) : ComponentState

    data class MediumLabel(
        var labelText: String,
        var labelColor: Color?,
    ) : ComponentState

    data class Status(
        var statusResId: Int,
        var statusText: String,
        var statusTextColor: Color,
    ) : ComponentState

    data class Switch(
        var on: Boolean,
        var onSwitch: (Boolean) -> Unit,
    ) : ComponentState

    data class RadioButton(
        val selected: Boolean,
        val onClick: () -> Unit,
    ) : ComponentState

    data class Accordion(
        val accordionStyle: AccordionStyle,
        val expanded: Boolean,
        val onAccordionClick: () -> Unit,
    ) : ComponentState
}
