/*
 * Stand-in for firebase-messaging's FirebaseMessaging: only getInstance() and getToken(), as
 * FCMClientManager calls them. The real token needs Google Play services, which these machines
 * lack; this one hands out a token made on the device (a random UUID kept for the life of the
 * app's process). Nothing is delivered through this stand-in.
 */
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final String TOKEN = UUID.randomUUID().toString();

    @NonNull
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** An already completed task; its listeners run on the main thread. */
    @NonNull
    public Task<String> getToken() {
        return Tasks.forResult(TOKEN);
    }
}
