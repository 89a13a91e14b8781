/*
 * Stand-in for the Flow pairing service (pairs this browser with the user's other devices over the
 * network): pairing succeeds at once with the device that is nearby, if there is one.
 */
package com.opera.android.touch;

import androidx.annotation.NonNull;

import java.util.function.Consumer;

public class TouchHandler {
    public static String nearbyDevice = "Phone";

    public void pair(@NonNull Consumer<String> onPaired) {
        if (nearbyDevice != null) {
            onPaired.accept(nearbyDevice);
        }
    }
}
