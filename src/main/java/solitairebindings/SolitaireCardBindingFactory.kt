/*
 * Inflates the solitaire card layout and wraps its root and card image view in a CardBindingBase.
 */
package solitairebindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import bindingbase.CardBindingBase
import org.example.client.R

/** Inflates the view of one solitaire card. */
object SolitaireCardBindingFactory {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): CardBindingBase {
        // The parent only supplies layout params here; the next line attaches the root, and only
        // when asked.
        val root = inflater.inflate(R.layout.solitaire_card, parent, false)
        if (attachToParent) parent.addView(root)
        return CardBindingBase(root, root.requireViewById<ImageView>(R.id.solitaire_card_image))
    }
}
