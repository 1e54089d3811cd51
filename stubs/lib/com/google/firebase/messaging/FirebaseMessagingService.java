/*
 * Stand-in for firebase-messaging's FirebaseMessagingService: a plain Android Service with the two
 * callbacks the app overrides. Nothing calls them by itself here (no Google Play services on these
 * machines); a test may start the service and call onMessageReceived with a RemoteMessage.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    public void onNewToken(@NonNull String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
