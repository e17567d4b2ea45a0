/*
 * The class counts started activities and tells listeners when the count goes from 0 to 1 or from
 * 1 to 0. At construction it sets ProcessStateCheck.state to report whether that count is above
 * zero. It keeps the last resumed activity and the last created ApplicationActivity through weak
 * references, and clears each one only when that same activity is destroyed.
 */
package org.melvorix.client1.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import org.melvorix.client1.features.appactivity.ApplicationActivity
import processstate.ProcessStateCheck

/**
 * Follows the activities: which is current, which is the application activity, and whether any is
 * started. Each created activity gets the locale of the given context.
 */
class Foreground(private val context: Context) : Application.ActivityLifecycleCallbacks {

    interface Listener {
        fun onBecameForeground()
        fun onBecameBackground()
    }

    /**
     * CopyOnWriteArrayList lets a listener be added while a dispatch is iterating; no remove
     * method exists.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()
    /**
     * If activity A is started (count 1), then B is started (2), then A is stopped (1), no
     * background event fires.
     */
    private var started = 0
    private var currentActivity: WeakReference<FragmentActivity>? = null
    private var applicationActivity: WeakReference<ApplicationActivity>? = null

    init {
        ProcessStateCheck.state = ProcessStateCheck { started > 0 }
    }

    fun getCurrentActivity(): WeakReference<FragmentActivity>? = currentActivity

    fun getApplicationActivity(): WeakReference<ApplicationActivity>? = applicationActivity

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The activity takes the locales of the given context, and the deprecated
        // updateConfiguration call applies them to its resources.
        activity.resources.configuration.setLocales(context.resources.configuration.locales)
        activity.resources.updateConfiguration(activity.resources.configuration, activity.resources.displayMetrics)
        if (activity is ApplicationActivity) applicationActivity = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) listeners.forEach { it.onBecameForeground() }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is FragmentActivity) currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) listeners.forEach { it.onBecameBackground() }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps a late destroy of an older activity from clearing a newer
        // current one.
        if (currentActivity?.get() === activity) currentActivity = null
        if (applicationActivity?.get() === activity) applicationActivity = null
    }
}
