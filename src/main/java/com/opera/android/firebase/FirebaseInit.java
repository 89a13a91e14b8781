/*
 * Start-up of the messaging service; an Observer records why it failed.
 */
package com.opera.android.firebase;

public final class FirebaseInit {
    public static class Observer {
        public Exception failure;

        public static void notifyFailure(Observer observer, Exception failure) {
            observer.failure = failure;
        }
    }
}
