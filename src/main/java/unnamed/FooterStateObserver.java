/*
 * Works out a privacy monitor sheet's footer mode whenever one of its sources changes: nothing on
 * a detail page, the incognito note when the footer gives way to it, else the site settings
 * button.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.opera.android.privacy_monitor.PrivacyMonitorSheet;
import com.opera.android.privacy_monitor.PrivacyMonitorSheet.FooterBinder.FooterMode;

public final class FooterStateObserver implements Observer<Object> {
    @NonNull
    private final MediatorLiveData<FooterMode> footerState;
    @NonNull
    private final PrivacyMonitorSheet.BackStack backStack;
    @NonNull
    private final LiveData<?> isContentScrollable;
    @NonNull
    private final LiveData<Boolean> shouldDisplaceFooter;

    public FooterStateObserver(@NonNull MediatorLiveData<FooterMode> footerState,
            @NonNull PrivacyMonitorSheet.BackStack backStack, @NonNull LiveData<?> isContentScrollable,
            @NonNull LiveData<Boolean> shouldDisplaceFooter) {
        this.footerState = footerState;
        this.backStack = backStack;
        this.isContentScrollable = isContentScrollable;
        this.shouldDisplaceFooter = shouldDisplaceFooter;
    }

    @Override
    public void onChanged(Object changed) {
        FooterMode mode;
        if (Boolean.TRUE.equals(backStack.visible.getValue())) {
            mode = FooterMode.HIDE_ALL;
        } else if (Boolean.TRUE.equals(shouldDisplaceFooter.getValue())) {
            mode = FooterMode.SHOW_INCOGNITO_FOOTER;
        } else {
            mode = FooterMode.SHOW_SITE_SETTINGS;
        }
        if (footerState.getValue() != mode) {
            footerState.setValue(mode);
        }
    }
}
