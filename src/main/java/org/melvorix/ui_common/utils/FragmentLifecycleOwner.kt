package org.melvorix.ui_common.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/** The lifecycle a fragment's screen work follows: its view's while it has one, else its own. */
fun Fragment.lifecycleOwner(): LifecycleOwner = if (view != null) viewLifecycleOwner else this
