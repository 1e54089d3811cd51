/*
 * Wraps another uncaught-exception handler. It adds heap usage and, when AuthManager.getHeaders
 * returns a value, the logged user and selected facility to Crashlytics as custom keys, then
 * passes the same thread and throwable on to the wrapped handler.
 */
package com.garlavan.staffapp.fcm

import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.managers.AuthManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseCrashHandler(private val defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler) :
    Thread.UncaughtExceptionHandler {

    private val runtime by lazy { Runtime.getRuntime() }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        val instance = FirebaseCrashlytics.getInstance()
        val maxRunTimeMemoryInBytes = runtime.maxMemory()
        val allocatedMemoryInBytes = runtime.totalMemory()
        val unAllocatedMemoryInBytes = runtime.freeMemory()
        // Used is allocated heap minus free, and available is the heap limit minus used: max 256
        // MB, total 100 MB and free 40 MB give 60 MB used and 196 MB available.
        val usedMemoryInBytes = allocatedMemoryInBytes - unAllocatedMemoryInBytes
        val availableMemory = maxRunTimeMemoryInBytes - usedMemoryInBytes
        instance.setCustomKey("used_memory", usedMemoryInBytes)
        instance.setCustomKey("available_memory", availableMemory)

        AuthManager.getHeaders()?.let {
            val appManager = AppManager.getInstance()
            // A facility id of 0 counts as none and sets no key.
            if (appManager.selectedFacilityId != 0L) {
                instance.setCustomKey("facility_id", appManager.selectedFacilityId)
            }
            instance.setCustomKey("logged_user_id", it.id)
            instance.setCustomKey("logged_user_name", it.vUsername)
        }

        defaultUncaughtExceptionHandler.uncaughtException(thread, ex)
    }
}
