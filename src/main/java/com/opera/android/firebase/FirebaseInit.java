/*
 * Start-up of the messaging service; an Observer records why it failed.
 */
package com.opera.android.firebase;

public final class FirebaseInit {
    public static class Observer {
        public Exception failure;

        /** Records the failure on the observer. */
        public static void notifyFailure(Observer observer, Exception failure) {
            observer.failure = failure;
        }
    }
}
