/*
 * Base class for Material alert dialogs that subclasses configure by overriding properties and
 * hooks instead of building the dialog. onCreateDialog turns the title, the message or binding
 * view, and the button texts into a MaterialAlertDialogBuilder. onStart sizes the window. onResume
 * runs once the buttons exist: it styles them, wires their clicks to the on*Click hooks, and runs
 * onBindViews and onFirstResume. The companion object holds one dialog width, computed once and
 * shared by every instance.
 */
package org.melvorix.ui_common.viewcomponents.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import clicks.onClick
import kotlin.math.min
import org.melvorix.ui_common.utils.ScreenUtils
import org.example.client.R

public abstract class BaseAlertDialogFragment : DialogFragment() {
    private var positiveButton: Button? = null
    private var negativeButton: Button? = null
    private var neutralButton: Button? = null

    private var binding: ViewBinding? = null

    /**
     * Subclasses override this to supply a custom content view; when it is non-null it replaces
     * the message.
     */
    protected open val someBinding: ViewBinding?
        get() = binding

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i("onCreate", "Current screen: ${this::class.java.name}")
        // Subclass setup runs before the base DialogFragment's own onCreate.
        onCreateSetup()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        updateDialogWidth()

        val builder = MaterialAlertDialogBuilder(requireContext(), themeResId)

        // A nonzero resource id takes precedence over the plain text, and each button below
        // follows the same rule.
        if (titleResId != 0) {
            builder.setTitle(titleResId)
        } else {
            builder.setTitle(titleText)
        }

        if (someBinding != null) {
            builder.setView(someBinding?.root)
        } else if (messageText.length > 0) {
            builder.setMessage(messageText)
        }

        if (positiveButtonTextResId != 0) {
            // The listeners are null here; clicks are attached in onResume, once the buttons
            // exist.
            builder.setPositiveButton(positiveButtonTextResId, null)
        } else if (positiveButtonText.length > 0) {
            builder.setPositiveButton(positiveButtonText, null)
        }

        if (negativeButtonTextResId != 0) {
            builder.setNegativeButton(negativeButtonTextResId, null)
        } else if (negativeButtonText.length > 0) {
            builder.setNegativeButton(negativeButtonText, null)
        }

        if (neutralButtonTextResId != 0) {
            builder.setNeutralButton(neutralButtonTextResId, null)
        } else if (neutralButtonText.length > 0) {
            builder.setNeutralButton(neutralButtonText, null)
        }

        configureBuilderDefaults(builder)
        configureBuilder(builder)
        return builder.create().apply {
            setCanceledOnTouchOutside(isCancelableOnTouchOutside)
        }
    }

    override fun onDestroyView() {
        // Detaches the binding root from the dialog's view tree so the same view can be given a
        // new parent later, since a View that already has a parent cannot be added again.
        if (someBinding != null) {
            (someBinding?.root?.parent as? ViewGroup)?.removeView(someBinding?.root)
        }
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback()
    }

    override fun onResume() {
        // The buttons are looked up again on every resume because they only exist after the dialog
        // has been created.
        positiveButton = getButton(DialogInterface.BUTTON_POSITIVE)
        negativeButton = getButton(DialogInterface.BUTTON_NEGATIVE)
        neutralButton = getButton(DialogInterface.BUTTON_NEUTRAL)

        val buttonLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        val buttonMarginStart = resources.getDimensionPixelSize(R.dimen.space_8)
        // All three buttons share one LayoutParams object, which gives each a start margin of
        // R.dimen.space_8.
        buttonLayoutParams.setMargins(buttonMarginStart, 0, 0, 0)

        // Only buttons that were given text in onCreateDialog get the margin and a click handler.
        if (positiveButtonTextResId != 0 || positiveButtonText.length > 0) {
            positiveButton?.layoutParams = buttonLayoutParams
            positiveButton?.onClick { onPositiveClick() }
        }

        if (negativeButtonTextResId != 0 || negativeButtonText.length > 0) {
            negativeButton?.layoutParams = buttonLayoutParams
            negativeButton?.onClick { onNegativeClick() }
        }

        if (neutralButtonTextResId != 0 || neutralButtonText.length > 0) {
            neutralButton?.layoutParams = buttonLayoutParams
            neutralButton?.onClick { onNeutralClick() }
        }

        onBindViews()

        // isFirstResume is a plain field, so onFirstResume runs once per fragment instance, and
        // again after the fragment is recreated.
        if (isFirstResume) {
            onFirstResume()
            isFirstResume = false
        }

        if (isCancelableOnTouchOutside) {
            dialog?.setOnCancelListener { onCancelled() }
        }

        // Text color
        if (getDisabledTextColor() != 0 && getEnabledTextColor() != 0) {
            // Order matters because the first matching spec wins: the disabled spec must come
            // before the empty spec, which matches every state.
            val stateList = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(),
            )
            val textColors = intArrayOf(
                getDisabledTextColor(),
                getEnabledTextColor(),
            )
            val textStateList = ColorStateList(stateList, textColors)

            positiveButton?.setTextColor(textStateList)
            neutralButton?.setTextColor(textStateList)
            negativeButton?.setTextColor(textStateList)
        }

        super.onResume()
    }
    // endregion

    protected open fun onCreateSetup() {

    }

    protected open val titleResId: Int get() = 0
    protected open val titleText: String get() = ""
    protected open val messageText: CharSequence get() = ""
    protected open val positiveButtonTextResId: Int get() = 0
    protected open val positiveButtonText: String get() = ""
    protected open val negativeButtonTextResId: Int get() = 0
    protected open val negativeButtonText: String get() = ""
    protected open val neutralButtonTextResId: Int get() = 0
    protected open val neutralButtonText: String get() = ""
    protected open fun getEnabledTextColor(): Int = 0
    protected open fun getDisabledTextColor(): Int = 0

    /**
     * Returns null before the dialog exists or when the dialog is not an AlertDialog.
     */
    protected fun getButton(whichButton: Int): Button? {
        if (dialog == null) return null

        return (dialog as? AlertDialog)?.getButton(whichButton)
    }

    protected fun getPositiveButton() = positiveButton

    protected open val themeResId get() = R.style.ThemeOverlay_AppTheme_MaterialAlertDialog
    protected open fun configureBuilderDefaults(builder: AlertDialog.Builder) {
        // empty
    }
    protected open fun configureBuilder(builder: AlertDialog.Builder) {
        // empty
    }
    protected open fun onBindViews() {
        // empty
    }
    protected open fun onFirstResume() {
        // empty
    }
    protected open fun onPositiveClick() {
        // empty
    }
    protected open fun onNegativeClick() {
        // empty
    }
    protected open fun onNeutralClick() {
        // empty
    }
    protected open fun onCancelled() = Unit
    /**
     * Called from onStart, when the dialog's window exists; it applies the shared width and swaps
     * the window background for a transparent one.
     */
    protected open fun applyWindowLayout() {
        dialog?.window?.apply {
            setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Invoked after the base onDismiss, on every dismissal.
     */
    protected var onDismissCallback: () -> Unit = {}

    /**
     * Whether this dialog should dismiss when touching outside dialog or not.
     *
     * Defaults to true
     */
    protected open val isCancelableOnTouchOutside: Boolean get() = true
    private var isFirstResume = true

    /**
     * The width is computed only while the shared value is still 0, so the first dialog's screen
     * fixes it for all later dialogs. For example, with a 1080x2340 screen, popup_width 960 and
     * space_8 24, the result is min(min(1080, 2340), 960) - 48 = 912. Using the smaller screen
     * side gives the same width in portrait and in landscape.
     */
    private fun updateDialogWidth() {
        val context = requireContext()
        if (BaseAlertDialogFragment.dialogWidth <= 0) {
            val maxDialogWidth =
                context.resources.getDimensionPixelSize(R.dimen.popup_width)
            BaseAlertDialogFragment.dialogWidth = min(
                min(
                    ScreenUtils.getScreenWidth(context),
                    ScreenUtils.getScreenHeight(context)
                ), maxDialogWidth
            ) - context.resources.getDimensionPixelSize(R.dimen.space_8) * 2
        }
    }

    override fun onStart() {
        super.onStart()

        applyWindowLayout()
    }

    /**
     * Never returns null: without a binding it returns a new, empty FrameLayout on each call.
     */
    override fun getView(): View {
        return someBinding?.root ?: FrameLayout(requireContext())
    }

    public companion object {
        /**
         * Shared by every instance; 0 means the width has not been computed yet.
         */
        private var dialogWidth = 0
    }
}
