package com.melvorix.onexcore.utils.ext

import kotlinx.coroutines.Job

/** Cancels the job if it is still active. */
fun Job.cancelJob() {
    if (isActive) cancel()
}
