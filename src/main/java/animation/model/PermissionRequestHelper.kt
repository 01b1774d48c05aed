/*
 * Packs several unrelated helpers into one class, where the constructor fixes mode and decides
 * what the two untyped slots first and second hold. Mode 3 wraps a CacheLayer and reports puts,
 * hits and misses to a listener. Mode 2 keeps a synchronized ArrayMap of class lists. Mode 1 holds
 * a Context and a BillingReceiver for unregisterReceiver. The fragment and activity constructors
 * feed getActivity and permissions. Mode 0 gives pair-style equals, hashCode and toString.
 */
package animation.model

import android.Manifest
import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.image.CacheEventListener
import app.image.CacheLayer
import app.reference.CloseableReference
import billing.BillingListener
import collection.ArrayMap
import com.airbnb.lottie.TaskCallable
import com.android.billingclient.api.BillingReceiver
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.internal.play_billing.BillingLogger
import com.permissionx.guolindev.request.PermissionBuilder
import core.ObjectPair
import keys.MultiClassKey
import permissions.SpecialPermissions
import util.adapt.CacheKey
import worker.WorkExecutors
import worker.WorkItem
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared holder for several small helpers; [mode] selects which one an instance acts as.
 */
class PermissionRequestHelper : CacheLayer {
    /**
     * Every method casts first and second to the types its own mode stores, so calling a method
     * meant for another mode throws ClassCastException.
     */
    @JvmField
    val mode: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(mode: Int) {
        this.mode = mode
        // Mode 2 keeps a map of class lists keyed by class triples.
        if (mode == 2) {
            // In mode 2, first holds an AtomicReference to a MultiClassKey, and second is the map
            // that put writes to and locks on.
            first = AtomicReference<MultiClassKey>()
            second = ArrayMap<MultiClassKey, List<*>>()
        }
    }

    constructor(fragment: Fragment) {
        mode = 4
        second = fragment
    }

    /**
     * unregisterReceiver later reads first back as this Context and second as this
     * BillingReceiver, which is given this instance.
     */
    constructor(context: Context, listener: PurchasesUpdatedListener, billingListener: BillingListener) {
        mode = 1
        first = context
        second = BillingReceiver(this, listener, billingListener)
    }

    /**
     * Mode 6 puts the fragment in second, the slot that permissions falls back to for the target
     * SDK. Any other mode puts it in first, the slot that getActivity checks first.
     */
    constructor(fragment: androidx.fragment.app.Fragment, mode: Int) {
        this.mode = mode
        if (mode != 6) {
            first = fragment
        } else {
            second = fragment
        }
    }

    constructor(activity: FragmentActivity) {
        mode = 6
        first = activity
    }

    constructor(delegate: CacheLayer, listener: CacheEventListener) {
        mode = 3
        first = delegate
        second = listener
    }

    constructor(item: WorkItem) {
        mode = 5
        second = CountDownLatch(1)
        // The latch starts at one, and TaskCallable is handed this instance and item and submitted
        // to the background executor inside the constructor.
        WorkExecutors.background().execute(FutureTask(TaskCallable(2, this, item)))
    }

    override fun cache(key: CacheKey, value: CloseableReference): CloseableReference? {
        (second as CacheEventListener).onCachePut(key)
        // The listener hears about the put before the delegate stores the value, and the
        // delegate's return value is passed back unchanged.
        return (first as CacheLayer).cache(key, value)
    }

    override fun get(key: CacheKey): CloseableReference? {
        val result = (first as CacheLayer).get(key)
        // The delegate's lookup alone decides the event: null reports a miss, anything else
        // reports a hit.
        if (result == null) {
            (second as CacheEventListener).onCacheMiss(key)
        } else {
            (second as CacheEventListener).onCacheHit(key)
        }
        return result
    }

    /**
     * A support fragment in first wins, and the platform Fragment in second is read only when
     * first is null. The result is null if neither slot is set or the fragment has no activity.
     */
    fun getActivity(): Activity? {
        val supportFragment = first as androidx.fragment.app.Fragment?
        var activity: Activity? = null
        if (supportFragment != null) {
            activity = supportFragment.activity
        } else {
            val fragment = second as Fragment?
            if (fragment != null) {
                activity = fragment.activity
            }
        }
        return activity
    }

    /**
     * The LinkedHashSets drop repeated permissions and keep first-seen order. The target SDK comes
     * from the activity in first, or else from the support fragment in second, which must then be
     * attached for requireContext.
     */
    fun permissions(permissions: List<String>): PermissionBuilder {
        val normalPermissions = LinkedHashSet<String>()
        val specialPermissions = LinkedHashSet<String>()
        val currentAndroidVersion = Build.VERSION.SDK_INT

        val activity = first as FragmentActivity?
        val targetSdkVersion = if (activity != null) {
            activity.applicationInfo.targetSdkVersion
        } else {
            val fragment = second as androidx.fragment.app.Fragment?
            fragment!!.requireContext().applicationInfo.targetSdkVersion
        }
        for (permission in permissions) {
            if (SpecialPermissions.all.contains(permission)) {
                specialPermissions.add(permission)
            } else {
                normalPermissions.add(permission)
            }
        }

        // Background location is requested as a normal permission on Android 10,
        // and on Android 11 for apps targeting a lower version.
        if ((Manifest.permission.ACCESS_BACKGROUND_LOCATION in specialPermissions &&
                    (currentAndroidVersion == 29 || (currentAndroidVersion == 30 &&
                            targetSdkVersion < 30))
                )
        ) {
            specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        // POST_NOTIFICATIONS is a normal runtime permission from Android 13 on for apps targeting it.
        if (Manifest.permission.POST_NOTIFICATIONS in specialPermissions &&
            currentAndroidVersion >= 33 && targetSdkVersion >= 33
        ) {
            specialPermissions.remove(Manifest.permission.POST_NOTIFICATIONS)
            normalPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        // Both holders are passed even when one of them is null.
        return PermissionBuilder(
            first as FragmentActivity?,
            second as androidx.fragment.app.Fragment?,
            normalPermissions,
            specialPermissions
        )
    }

    fun permissions(vararg permissions: String): PermissionBuilder {
        return permissions(listOf(*permissions))
    }

    override fun equals(other: Any?): Boolean {
        return when (mode) {
            0 -> {
                var result = false
                // In mode 0, equality holds only against an ObjectPair whose first and second
                // match by ==. Other modes compare by identity.
                if (other is ObjectPair) {
                    if (other.first == first && other.second == second) {
                        result = true
                    }
                }
                result
            }
            else -> super.equals(other)
        }
    }

    fun put(
        modelClass: Class<*>,
        resourceClass: Class<*>,
        transcodeClass: Class<*>,
        resourceClasses: List<*>
    ) {
        // Puts lock on the map itself. A repeated class triple replaces the earlier list.
        @Suppress("UNCHECKED_CAST")
        synchronized(second as ArrayMap<Any?, Any?>) {
            (second as ArrayMap<Any?, Any?>).put(
                MultiClassKey(modelClass, resourceClass, transcodeClass),
                resourceClasses
            )
        }
    }

    fun unregisterReceiver() {
        val receiver = second as BillingReceiver
        val context = first as Context
        // Unregistering clears the flag, so a second call only logs a warning. The object actually
        // unregistered is the receiver reached through receiver.manager.second.
        if (receiver.registered) {
            context.unregisterReceiver(receiver.manager.second as BillingReceiver)
            receiver.registered = false
        } else {
            BillingLogger.logWarning("BillingBroadcastManager", "Receiver is not registered.")
        }
    }

    override fun hashCode(): Int {
        return when (mode) {
            // Null slots hash as 0, so hashes 6 and 3 give 6 xor 3 = 5.
            0 -> (first?.hashCode() ?: 0) xor (second?.hashCode() ?: 0)
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (mode) {
            0 -> "Pair{$first $second}"
            else -> super.toString()
        }
    }
}
