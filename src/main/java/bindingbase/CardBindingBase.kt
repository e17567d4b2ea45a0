package bindingbase

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/** The binding of one card's view: its root and the picture of the card. */
class CardBindingBase(private val rootView: View, val card: ImageView) : ViewBinding {
    override fun getRoot(): View = rootView
}
