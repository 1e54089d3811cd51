/*
 * Sets up app-wide services when the process starts and serves shared repositories to the rest of
 * the app. The companion builds one APIService when it is first used, and each getter creates its
 * repository around that service on the first call, stores it in a field and returns the same
 * object afterwards. onCreate stores the application instance, starts the date-time library and
 * Firebase, hands analytics to LogEventManager and installs crash reporting. getApplication
 * depends on onCreate having run, because reading the lateinit field earlier throws
 * UninitializedPropertyAccessException.
 */
package com.garlavan.staffapp

import android.app.Application
import com.garlavan.staffapp.fcm.FirebaseCrashHandler
import com.garlavan.staffapp.fcm.LogEventManager
import com.garlavan.staffapp.repository.AnnouncementsRepository
import com.garlavan.staffapp.repository.AuthenticationRepo
import com.garlavan.staffapp.repository.AuthenticationRepoImp
import com.garlavan.staffapp.repository.CalendarRepository
import com.garlavan.staffapp.repository.MessagesRepository
import com.garlavan.staffapp.repository.NetworkRepo
import com.garlavan.staffapp.repository.NetworkRepoImp
import com.garlavan.staffapp.repository.core.APIService
import com.garlavan.staffapp.repository.core.ServerInjector
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.jakewharton.threetenabp.AndroidThreeTen

class StaffApplication : Application(){
    companion object{
        private lateinit var instance: StaffApplication

        fun getApplication(): StaffApplication{
            return instance
        }

        /**
         * Created once when the companion is initialized, then passed to every repository built
         * below so they all share it.
         */
        private val apiService: APIService = ServerInjector.provideApiService()

        private var networkRepo: NetworkRepo? = null
        fun getNetworkRepository(): NetworkRepo? {
            if (networkRepo == null) {
                networkRepo = NetworkRepoImp(apiService)
            }
            return networkRepo
        }

        private var authRepo: AuthenticationRepo? = null
        fun getAuthenticationRepository(): AuthenticationRepo? {
            if (authRepo == null) {
                authRepo = AuthenticationRepoImp(apiService)
            }
            return authRepo
        }

        private var calendarRepo: CalendarRepository? = null
        fun getCalendarRepository(): CalendarRepository {
            if (calendarRepo == null) {
                calendarRepo = CalendarRepository(apiService)
            }
            // The !! cannot fail here because the field was assigned just above whenever it was
            // null.
            return calendarRepo!!
        }

        private var announcementsRepo: AnnouncementsRepository? = null
        fun getAnnouncementsRepository(): AnnouncementsRepository {
            if (announcementsRepo == null) {
                announcementsRepo = AnnouncementsRepository(apiService)
            }
            return announcementsRepo!!
        }

        private var messagesRepo: MessagesRepository? = null
        fun getMessagesRepository(): MessagesRepository {
            if (messagesRepo == null) {
                messagesRepo = MessagesRepository(apiService)
            }
            return messagesRepo!!
        }

    }
    override fun onCreate() {
        super.onCreate()
        // Assigned before the other setup so getApplication works for any code that runs after
        // onCreate.
        instance = this
        AndroidThreeTen.init(this)
        FirebaseApp.initializeApp(this)
        // Comes after initializeApp so the analytics instance is taken from an initialized default
        // Firebase app.
        LogEventManager.firebaseAnalytics = Firebase.analytics

        // Wrap the existing default handler so crashes are reported before it runs
        Thread.getDefaultUncaughtExceptionHandler()?.let {
            // Only runs when a default handler already exists; if there is none, no crash handler
            // is installed.
            Thread.setDefaultUncaughtExceptionHandler(
                FirebaseCrashHandler(
                    it
                )
            )
        }
    }
}
