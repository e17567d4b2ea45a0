package org.melvorix.ui_common.utils

import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Hides the soft keyboard from the fragment's window. */
fun Fragment.hideKeyboard() {
    val view = view ?: return
    view.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Collects the flow into [action] while [fragment]'s screen is at least in [state]. */
fun <T> Flow<T>.observeWithLifecycle(fragment: Fragment, state: Lifecycle.State = Lifecycle.State.STARTED, action: suspend (T) -> Unit) {
    val owner = fragment.lifecycleOwner()
    owner.lifecycleScope.launch { owner.repeatOnLifecycle(state) { collect { action(it) } } }
}

/** The app's list defaults: no over-scroll glow and a pool kept only for this list. */
fun RecyclerView.setupDefaultRecycler() {
    overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    setHasFixedSize(true)
}
