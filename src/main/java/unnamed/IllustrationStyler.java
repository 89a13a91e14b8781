/*
 * A view styler of the premium onboarding, applied now and on each theme change; the kind says
 * what it does: 1 sets a benefit page's illustration from the benefit's theme attribute.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

public final class IllustrationStyler implements ViewUtils.Callback {
    @NonNull private final PremiumOnboardingFragment.Benefit benefit;
    private final int kind;
    @NonNull private final BenefitItemBinding binding;

    public IllustrationStyler(@NonNull PremiumOnboardingFragment.Benefit benefit, int kind, @NonNull BenefitItemBinding binding) {
        this.benefit = benefit;
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void apply(@NonNull View view) {
        switch (kind) {
            case 1:
                TypedValue value = new TypedValue();
                view.getContext().getTheme().resolveAttribute(benefit.iconAttr, value, true);
                binding.image.setImageResource(value.resourceId);
                break;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
