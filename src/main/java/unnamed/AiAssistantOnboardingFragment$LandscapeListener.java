/*
 * Start from the AI assistant onboarding's landscape content: leads on to the chats.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class AiAssistantOnboardingFragment$LandscapeListener implements OnboardingTextController.Listener {
    @NonNull public final AiAssistantOnboardingFragment fragment;

    public AiAssistantOnboardingFragment$LandscapeListener(@NonNull AiAssistantOnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetStarted() {
        AiAssistantScreens.onGetStarted(fragment);
    }
}
