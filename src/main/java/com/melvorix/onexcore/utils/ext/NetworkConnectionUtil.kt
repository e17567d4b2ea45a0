package com.melvorix.onexcore.utils.ext

import kotlinx.coroutines.Job

/** Tells whether the device can reach the network now: the connectivity check under the name some callers use. */
typealias NetworkConnectionUtil = ConnectivityExtension

/** Cancels the job, if there is one. */
fun Job?.cancelJob() {
    this?.cancel()
}
