package org.melvorix.ui_common.utils.flows

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Y_2

/**
 * Combines Y_2 with FlowCollector, so holders can emit values directly.
 */
interface MutableSharedStateFlow<T> : Y_2<T>, FlowCollector<T>
