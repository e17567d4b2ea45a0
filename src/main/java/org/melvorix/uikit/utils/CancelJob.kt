package org.melvorix.uikit.utils

import com.melvorix.onexcore.utils.ext.cancelJob
import kotlinx.coroutines.Job

/** Cancels [job] if there is one and it is still active. */
fun cancelJob(job: Job?) {
    job?.cancelJob()
}
