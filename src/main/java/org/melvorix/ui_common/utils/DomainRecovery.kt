package org.melvorix.ui_common.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import org.example.client.R

/** Tells the user, on the main thread, that the app can't reach its server. */
fun onDomainRecoveryFailed(context: Context) {
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(context.applicationContext, R.string.domain_recovery_failed, Toast.LENGTH_LONG).show()
    }
}
