package org.melvorix.uikit.components.accountselection

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The UI kit's account chip: the account a screen pays from, by name and balance. */
class AccountSelection @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    fun setAccount(name: String, balance: String) {
        text = "$name $balance"
    }
}
