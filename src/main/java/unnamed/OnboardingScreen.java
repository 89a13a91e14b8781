/* A step of an onboarding flow that the presenter can move on from. */
package unnamed;

public interface OnboardingScreen {
    void showNextScreen(boolean skipAnimation);
}
