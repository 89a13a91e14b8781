/* Where the premium onboarding is: showing the benefits or the plans. */
package unnamed;

public final class OnboardingState {
    public static final int STEP_BENEFITS = 0;
    public static final int STEP_PLANS = 1;

    public int step = STEP_BENEFITS;
}
