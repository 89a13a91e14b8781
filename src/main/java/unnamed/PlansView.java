/*
 * The premium onboarding's plans area: the plan list (inflated from its stub when first shown)
 * and the plan button, whose text follows the step.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.browser.opera.R;
import com.opera.android.billing.BillingManager;

/**
 * Renders the plans step from a presenter State. On the first render at the plans step it inflates
 * the stub into a RadioGroup, adds one radio row per plan tagged with its sku and checks the
 * first; later renders only toggle the group's visibility. The button's text and enabled flag
 * follow premium and the step, and selectedSku reads the checked row's tag.
 */
public final class PlansView {
    @NonNull private final ViewStub stub;
    @NonNull public final View button;
    /**
     * null until the plans step is first rendered; it stays inflated after that.
     */
    public RadioGroup plans;

    public PlansView(@NonNull ViewStub stub, @NonNull View button, @NonNull View.OnClickListener listener) {
        this.stub = stub;
        this.button = button;
        button.setOnClickListener(listener);
    }

    public void render(@NonNull PremiumOnboardingPresenter.State state) {
        boolean showPlans = state.step == OnboardingState.STEP_PLANS;
        if (showPlans && plans == null) {
            plans = (RadioGroup) stub.inflate();
            for (BillingManager.Plan plan : state.plans) {
                RadioButton row = new RadioButton(plans.getContext());
                // Each row needs its own id, because RadioGroup checks and reports rows by id.
                row.setId(View.generateViewId());
                row.setTag(plan.sku);
                row.setText(plans.getContext().getString(R.string.premium_plan_row, plan.title, plan.price));
                plans.addView(row);
            }
            // Preselects the first plan, so a sku is chosen without the user tapping.
            plans.check(plans.getChildAt(0).getId());
        }
        if (plans != null) {
            plans.setVisibility(showPlans ? View.VISIBLE : View.GONE);
        }
        ((Button) button).setText(state.premium ? R.string.premium_owned
                : showPlans ? R.string.premium_subscribe : R.string.premium_see_plans);
        // Owning premium disables the button; its text, set just above, then says owned whatever
        // the step.
        button.setEnabled(!state.premium);
    }

    public String selectedSku() {
        if (plans == null) {
            // null before the plans were ever shown, and also when no row is checked.
            return null;
        }
        View checked = plans.findViewById(plans.getCheckedRadioButtonId());
        return checked == null ? null : (String) checked.getTag();
    }
}
