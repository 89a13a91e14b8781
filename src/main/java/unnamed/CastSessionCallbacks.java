/*
 * One class plays several callback and provider roles. The role is picked at construction, and
 * target holds the object that role works on. Each method casts target to the class its role
 * expects, so calling a method that does not fit the instance fails with a ClassCastException. The
 * SessionTracker form may reload the saved SessionState into a newly started session, notifies
 * transfer listeners when a session ends, and finishes the tracker on both paths. The other forms
 * wrap a settings or context holder, a media item list, a controller holder, a settings reader or
 * a launch target.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.SessionState;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class CastSessionCallbacks implements ValueProvider, ContextProvider, WrapperFactory, StatusProvider, MediaControllerProvider, SessionManagerProvider, Stoppable, CastSessionListener, OnCompleteListener {
    /**
     * Only getProvidedValue reads this: 2 selects the stored flag configuration and any other
     * value the shared FeatureSingleton. The SessionTracker constructor sets 3 and the
     * ControllerHolder constructor sets 6.
     */
    public final int type;
    public final Object target;

    public CastSessionCallbacks(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public CastSessionCallbacks(SessionTracker sessionTracker) {
        this.type = 3;
        this.target = sessionTracker;
    }

    @Override
    public final Object getProvidedValue() {
        switch (this.type) {
            case 2:
                // Returns the stored flag_configuration string, or the text {} when the preference
                // is absent.
                return ((SettingsHolder) this.target).preferences.getString("flag_configuration", "{}");
            default: {
                Context context = ((ContextHolder) this.target).context;
                FeatureSingleton instance;
                // Creates the process-wide FeatureSingleton on first use; the class lock makes
                // concurrent first callers share one instance instead of each building their own.
                synchronized (FeatureSingleton.class) {
                    if (FeatureSingleton.instance == null) {
                        FlagRegistry flagRegistry = FlagRegistry.INSTANCE;
                        FeatureSingleton.instance = new FeatureSingleton(context);
                    }
                    instance = FeatureSingleton.instance;
                }
                if (instance == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return instance;
            }
        }
    }

    @Override
    public final Context getContext() {
        throw null;
    }

    @Override
    public final void onSessionStarting(RemoteSession session) {
    }

    @Override
    public final void onSessionResumeFailed(RemoteSession session, int error) {
    }

    @Override
    public final void onSessionResumed(RemoteSession session, boolean wasSuspended) {
    }

    @Override
    public final void onSessionStarted(RemoteSession session, String sessionId) {
        Logger logger = SessionTracker.logger;
        Object[] args = new Object[1];
        SessionTracker sessionTracker = (SessionTracker) this.target;
        args[0] = Integer.valueOf(sessionTracker.transferType);
        logger.log("onSessionStarted with transferType = %d", args);
        // State is reloaded only when the options allow restoring and the transfer type is 2;
        // every other case just logs and falls through to finish.
        if (sessionTracker.options.restoreState && sessionTracker.transferType == 2) {
            if (sessionTracker.sessionState == null) {
                logger.log("skip restoring session state due to null SessionState");
            } else {
                RemoteClient remoteMediaClient = sessionTracker.getRemoteMediaClient();
                if (remoteMediaClient == null) {
                    logger.log("skip restoring session state due to null RemoteMediaClient");
                } else {
                    logger.log("resume SessionState to current session");
                    SessionState sessionState = sessionTracker.sessionState;
                    if (sessionState != null) {
                        MediaLoadRequestData mediaLoadRequestData = sessionState.getLoadRequestData();
                        // A saved state without load request data has nothing to replay, so
                        // nothing is loaded.
                        if (mediaLoadRequestData != null) {
                            RemoteClient.logger.log("resume SessionState", new Object[0]);
                            remoteMediaClient.load(mediaLoadRequestData);
                        }
                    }
                }
            }
        }
        // Runs on every start, whether or not state was restored.
        sessionTracker.finish();
    }

    @Override
    public final void onSessionStartFailed(RemoteSession session, int error) {
    }

    @Override
    public final void onSessionSuspended(RemoteSession session, int reason) {
    }

    @Override
    public final Controller getStatusProvider() {
        throw null;
    }

    @Override
    public final MediaControls getMediaController() {
        throw null;
    }

    @Override
    public final ListWrapper createWrapper() {
        // The first item decides the wrapper type, so the list must not be empty, or get(0) throws
        // IndexOutOfBoundsException.
        if (((MediaItem) ((List) this.target).get(0)).isSpecial()) {
            return new ShuffledList((List) this.target);
        }
        return new PlainList((List) this.target);
    }

    @Override
    public final List getList() {
        return (List) this.target;
    }

    @Override
    public final boolean isSingleItem() {
        // True only for a one-item list whose sole item is special; a single ordinary item gives
        // false.
        return ((List) this.target).size() == 1 && ((MediaItem) ((List) this.target).get(0)).isSpecial();
    }

    public void stop() {
        Controller controller = ((ControllerHolder) this.target).controller;
        ControllerHolder.check(controller);
        controller.stop();
    }

    @Override
    public final Object readSetting() {
        SettingsReader settingsReader = (SettingsReader) this.target;
        return SettingsProvider.readValue(SettingsReader.appContext.getContentResolver(), settingsReader.key);
    }

    @Override
    public final void onComplete(Task task) {
        // Reports the launchApplication task's outcome through CastSession's logging helper for
        // the owning session.
        CastSession.logTaskResult(((LaunchTarget) this.target).owner, "launchApplication", task);
    }

    @Override
    public final void onSessionEnded(RemoteSession session, int error) {
        Logger logger = SessionTracker.logger;
        logger.log("onSessionEnded with error = %d", error);
        SessionTracker sessionTracker = (SessionTracker) this.target;
        int transferType = sessionTracker.transferType;
        // Listeners are told of a transfer only when its type is known (non-zero) and a
        // SessionState was captured.
        if (transferType == 0) {
            logger.log("No need to notify transferred if the transfer type is unknown");
        } else if (sessionTracker.sessionState == null) {
            logger.log("No need to notify with null sessionState");
        } else {
            logger.log("notify transferred with type = %d, sessionState = %s", transferType, sessionTracker.sessionState);
            // Iterates over a copy of the listener set, so a listener that adds or removes
            // listeners during notifyTransferred does not disturb the loop.
            Iterator it = new HashSet(sessionTracker.listeners).iterator();
            while (it.hasNext()) {
                ((SessionListener) it.next()).notifyTransferred(sessionTracker.transferType);
            }
        }
        // For type 2 the tracker stays open here; onSessionStarted finishes it after restoring
        // state into the new session.
        if (sessionTracker.transferType == 2) {
            return;
        }
        sessionTracker.finish();
    }

    @Override
    public final void onSessionEnding(RemoteSession session) {
    }

    @Override
    public final DialogFactory getDialogFactory() {
        throw null;
    }

    @Override
    public final SessionManager getSessionManager() {
        throw null;
    }

    @Override
    public final void onSessionResuming(RemoteSession session, String sessionId) {
    }

    public CastSessionCallbacks(ControllerHolder controllerHolder) {
        this.type = 6;
        Preconditions.checkNotNull(controllerHolder);
        this.target = controllerHolder;
    }
}
