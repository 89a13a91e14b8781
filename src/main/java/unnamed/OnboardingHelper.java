/* Helper of an onboarding screen. */
package unnamed;

public final class OnboardingHelper {
}
