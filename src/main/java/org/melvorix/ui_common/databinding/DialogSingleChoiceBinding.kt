package org.melvorix.ui_common.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import org.example.client.R

/** The view binding of `dialog_single_choice.xml`: the list the dialog's choices go in. */
class DialogSingleChoiceBinding private constructor(private val root: LinearLayout) : ViewBinding {

    override fun getRoot(): LinearLayout = root

    companion object {
        fun inflate(inflater: LayoutInflater): DialogSingleChoiceBinding =
            DialogSingleChoiceBinding(inflater.inflate(R.layout.dialog_single_choice, null, false) as LinearLayout)
    }
}
