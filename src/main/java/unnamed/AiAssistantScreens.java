/*
 * Opens the AI assistant from the main menu: its onboarding until the user has started once,
 * then the chats.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.BrowserActivity;
import com.opera.android.GeneralPrefs;
import com.opera.android.OperaApplication;

public final class AiAssistantScreens {
    private AiAssistantScreens() {
    }

    public static void open(@NonNull BrowserActivity activity) {
        GeneralPrefs prefs = GeneralPrefs.get(activity);
        // The onboarded flag alone decides between the onboarding and the chats.
        if (prefs.isAiAssistantOnboarded()) {
            activity.showFragment(new AiChatsFragment(OperaApplication.get(activity).getChatStore()));
        } else {
            // Each call builds the onboarding with new provider and analytics objects.
            activity.showFragment(new AiAssistantOnboardingFragment(new AppBarHelperProvider(),
                    new AppBarInvisibilityHandlerProvider(), prefs, new UiBackendComponentProvider(),
                    new AiAssistantAnalytics()));
        }
    }

    /**
     * The flag is set before open is called, so open takes the chats branch; without it the
     * onboarding would be shown again. popBackStack only queues the pop of the top entry, which
     * runs after this method returns.
     */
    public static void onGetStarted(@NonNull AiAssistantOnboardingFragment onboarding) {
        BrowserActivity activity = (BrowserActivity) onboarding.requireActivity();
        onboarding.generalPrefs.setAiAssistantOnboarded();
        activity.getSupportFragmentManager().popBackStack();
        open(activity);
    }
}
