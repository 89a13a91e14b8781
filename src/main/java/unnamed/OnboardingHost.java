/*
 * A screen that takes part in an onboarding flow, named by its onboarding id.
 */
package unnamed;

public interface OnboardingHost {
    String getOnboardingId();
}
