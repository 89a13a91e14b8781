/*
 * Observes a presenter's state for a screen; the kind says which: 7 shows the premium onboarding
 * state in its plans area and tells its message.
 */
package unnamed;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

public final class StateObserver implements Observer<PremiumOnboardingPresenter.State> {
    @NonNull private final Object target;
    private final int kind;

    public StateObserver(@NonNull Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(PremiumOnboardingPresenter.State state) {
        switch (kind) {
            case 7:
                PremiumOnboardingFragment fragment = (PremiumOnboardingFragment) target;
                fragment.plansView.render(state);
                if (state.message != 0) {
                    Toast.makeText(fragment.requireContext(), state.message, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
