/* Shows one web page (e.g. the terms or the privacy statement) full screen, titled. */
package com.opera.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import unnamed.BaseActivity;

public class FullscreenWebActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SHOW_MENU = "show_menu";

    /**
     * Packs the URL, the title resource and the menu flag as extras. NEW_TASK is added for a
     * non-activity context, because Android needs it to start an activity from outside an
     * activity.
     */
    public static void showPage(@NonNull Context context, @NonNull String url, int titleRes, boolean showMenu) {
        Intent intent = new Intent(context, FullscreenWebActivity.class)
                .putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, titleRes).putExtra(EXTRA_SHOW_MENU, showMenu);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the title resource passed by showPage; 0 is the default when the extra is absent.
        setTitle(getIntent().getIntExtra(EXTRA_TITLE, 0));
        // A WebView built in code fills the whole window, and the page loads once it is the
        // content view.
        WebView page = new WebView(this);
        setContentView(page);
        page.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
