/* A screen that hosts an onboarding flow: its close button. */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface OnboardingHost {
    int getCloseIcon(@NonNull Context context);

    int getCloseLabel();
}
