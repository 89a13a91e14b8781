/*
 * A click listener that hands the click to its target; the kind says how: 23 sends the premium
 * onboarding's plan button to its presenter with the chosen plan.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class PlanButtonClickListener implements View.OnClickListener {
    @NonNull private final Object target;
    private final int kind;

    public PlanButtonClickListener(@NonNull Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 23:
                PremiumOnboardingFragment fragment = (PremiumOnboardingFragment) target;
                fragment.presenter.onPlanButton(fragment.plansView.selectedSku());
                break;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
