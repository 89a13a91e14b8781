/*
 * Stand-in for the cast framework's remote media client: the device "plays" the last media load
 * request it received.
 */
package unnamed;

import com.google.android.gms.cast.MediaLoadRequestData;

public class RemoteClient {
    public static final Logger logger = new Logger("RemoteClient");
    public MediaLoadRequestData loaded;

    public void load(MediaLoadRequestData request) {
        loaded = request;
    }
}
