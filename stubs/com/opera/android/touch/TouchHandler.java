/*
 * Stand-in for the Flow pairing service (pairs this browser with the user's other devices over the
 * network): pairing succeeds at once with the device that is nearby, if there is one.
 */
package com.opera.android.touch;

import androidx.annotation.NonNull;

import java.util.function.Consumer;

public class TouchHandler {
    /** The device that a pairing finds; none means pairing finds nothing. */
    public static String nearbyDevice = "Phone";

    /** Pairs with the nearby device and hands its name to onPaired; nothing happens without one. */
    public void pair(@NonNull Consumer<String> onPaired) {
        if (nearbyDevice != null) {
            onPaired.accept(nearbyDevice);
        }
    }
}
