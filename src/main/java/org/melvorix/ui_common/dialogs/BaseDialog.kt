package org.melvorix.ui_common.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** A full-window dialog over the view binding [binding]; it sets up its views in [initViews] once they exist. */
abstract class BaseDialog<B : ViewBinding> : BaseDialogFragment<B>() {

    /** Sets up the views once the view exists. */
    open fun initViews() = Unit

    override fun onInitView() = initViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root
}
