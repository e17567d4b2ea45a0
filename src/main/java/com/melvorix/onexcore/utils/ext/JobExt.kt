package com.melvorix.onexcore.utils.ext

import kotlinx.coroutines.Job

/** Cancels the job if it is still active. */
fun Job.cancelJob() {
    if (isActive) cancel()
}

/** [cancelJob] for callers that hand the job in. */
fun cancelJobSafely(job: Job) = job.cancelJob()
