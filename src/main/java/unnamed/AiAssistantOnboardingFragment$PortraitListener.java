/*
 * Start from the AI assistant onboarding's portrait content: leads on to the chats.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class AiAssistantOnboardingFragment$PortraitListener implements OnboardingTextController.Listener {
    @NonNull public final AiAssistantOnboardingFragment fragment;

    public AiAssistantOnboardingFragment$PortraitListener(@NonNull AiAssistantOnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetStarted() {
        AiAssistantScreens.onGetStarted(fragment);
    }
}
