/*
 * Acts as a no-argument factory for card bindings. It takes the LayoutInflater from
 * contextSource's context and inflates into parent, which can be a different view group, attaching
 * only when attachToParent is set.
 */
package org.melvorix.solitaire.presentation.views

import bindingbase.CardBindingBase
import android.view.LayoutInflater
import android.view.ViewGroup
import solitairebindings.SolitaireCardBindingFactory

internal class BindingInflater(
    private val contextSource: ViewGroup,
    private val parent: ViewGroup,
    private val attachToParent: Boolean
) : () -> CardBindingBase {
    override fun invoke(): CardBindingBase {
        val layoutInflater = LayoutInflater.from(contextSource.context)
        val binding =
            SolitaireCardBindingFactory.inflate(layoutInflater, parent, attachToParent)
        return binding
    }
}
