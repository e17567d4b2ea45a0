package org.melvorix.ui_common.utils

import androidx.lifecycle.ViewModel
import java.util.Collections
import java.util.WeakHashMap

/** The view models whose load a screen has started in this process. */
private val loadedViewModels: MutableSet<ViewModel> = Collections.newSetFromMap(WeakHashMap())

/**
 * Whether a screen's load of this view model is its first, and from now on counts as started: true once for each
 * view model, also for the new one a screen gets when it is restored after the process was recreated.
 */
fun ViewModel.isFirstLoad(): Boolean = loadedViewModels.add(this)
