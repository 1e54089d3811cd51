/*
 * Sends named analytics events tagged with the logged user's id and, if one is selected, the
 * facility id. This happens only when AuthManager.getHeaders returns a value and firebaseAnalytics
 * has been assigned; otherwise the event is dropped without any log.
 */
package com.garlavan.staffapp.fcm

import android.os.Bundle

import com.garlavan.staffapp.managers.AppManager
import com.garlavan.staffapp.managers.AuthManager
import com.google.firebase.analytics.FirebaseAnalytics

object LogEventManager {

    var firebaseAnalytics: FirebaseAnalytics? = null
    fun logEvent(eventName: String) {
        AuthManager.getHeaders()?.let { headers ->

            if (firebaseAnalytics != null) {
                val bundle = Bundle()
                val facilityId = AppManager.getInstance().selectedFacilityId
                // 0 means no facility is selected, so the parameter is left out.
                if (facilityId != 0L) {
                    bundle.putString(
                        "FacilityId", "$facilityId"
                    )
                }
                bundle.putString("LoggedInUserId", "${headers.id}")

                firebaseAnalytics?.logEvent(eventName, bundle)
            }
        }
    }
}
