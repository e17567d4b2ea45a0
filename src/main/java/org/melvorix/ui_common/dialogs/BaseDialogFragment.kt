package org.melvorix.ui_common.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A full-window dialog screen over a view binding: it injects itself when created, inflates the
 * layout of its binding type [B] (through the binding's static inflate), and then sets up its
 * views and window insets.
 */
abstract class BaseDialogFragment<B : ViewBinding> : DialogFragment() {

    abstract val binding: B

    /** Injects the screen's dependencies; it runs before the screen is created. */
    open fun inject() = Unit

    /** Sets up the views once the view exists. */
    open fun onInitView() = Unit

    /** Applies the window's insets to the view. */
    open fun applyWindowInsets() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setCanceledOnTouchOutside(false) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bindingClass = generateSequence<Class<*>>(javaClass) { it.superclass }
            .mapNotNull { it.genericSuperclass as? ParameterizedType }
            .first { it.rawType == BaseDialogFragment::class.java }
            .actualTypeArguments[0] as Class<*>
        val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        return (inflate.invoke(null, inflater, container, false) as ViewBinding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitView()
    }
}
