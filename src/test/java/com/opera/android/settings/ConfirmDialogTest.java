/*
 * Checks the queue of confirm dialogs. Three requests are made at once, and each one is answered
 * in turn through the latest dialog Robolectric recorded. The main looper is idled after each
 * answer so that the next queued dialog can be shown. Each callback appends its label and result
 * to one list, so the list also records the order in which the callbacks ran.
 */
package com.opera.android.settings;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.opera.android.BrowserActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    /**
     * Returns whichever dialog was shown last; with a queue, that is the one now waiting for an
     * answer.
     */
    private static AlertDialog shown() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Queued dialogs show one at a time; true only after the positive button, false otherwise. */
    @Test
    public void queuedDialogsReportTheirResult() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        ConfirmDialog.showInQueue(activity, "Delete all?", "Delete", ok -> results.add("first " + ok));
        ConfirmDialog.showInQueue(activity, "Reset?", "Reset", ok -> results.add("second " + ok));
        ConfirmDialog.showInQueue(activity, "Clear?", "Clear", ok -> results.add("third " + ok));
        AlertDialog first = shown();
        assertEquals("Delete", first.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        AlertDialog second = shown();
        // A different instance proves the second request got its own dialog rather than reusing
        // the first.
        assertFalse(second == first);
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Dismissing without pressing a button also reports false, as the third entry of the
        // expected list shows.
        shown().dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("first true", "second false", "third false"), results);
    }
}
