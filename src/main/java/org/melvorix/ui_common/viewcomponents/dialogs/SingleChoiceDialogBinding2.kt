/*
 * Inflates DialogSingleChoiceBinding without a parent, as an object that can be passed wherever a
 * LayoutInflater-to-binding function is expected.
 */
package org.melvorix.ui_common.viewcomponents.dialogs

import android.view.LayoutInflater
import org.melvorix.ui_common.databinding.DialogSingleChoiceBinding

internal object SingleChoiceDialogBinding2 : Function1<LayoutInflater, DialogSingleChoiceBinding> {
    override fun invoke(inflater: LayoutInflater): DialogSingleChoiceBinding =
        DialogSingleChoiceBinding.inflate(inflater)
}
