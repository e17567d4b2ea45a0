package org.melvorix.ui_common.utils.flows

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/**
 * Combines SharedFlow with FlowCollector, so holders can emit values directly.
 */
interface MutableSharedStateFlow<T> : SharedFlow<T>, FlowCollector<T>
