/*
 * Checks the VPN location picker opened from its settings row: its sections, its search and what a
 * tap selects. rows() lays the list out tall enough that every row becomes a child, then reads
 * each row as text, writing headers in brackets and marking the selected row with "*". tap() runs
 * rows() first so children exist, then clicks the first row whose name matches. Each selection is
 * followed by popping the back stack and reopening the picker, so the recent-locations section is
 * read from a fresh screen.
 */
package com.opera.android.settings;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.browser.opera.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.settings.vpn.LocationPicker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import unnamed.PremiumOnboardingFragment;
import java.util.*;
import unnamed.TestScreens;

@RunWith(RobolectricTestRunner.class)
public class VpnLocationPickerTest {
    private static LocationPicker openPicker(BrowserActivity activity) {
        // Reached by the "VPN location" settings row; the cast fails if that row opens another
        // screen.
        return (LocationPicker) TestScreens.openSettingsRow(activity, "VPN location");
    }

    /** The rows' texts as shown, a selected row marked with "*". */
    private static List<String> rows(LocationPicker picker) {
        RecyclerView list = picker.requireView().findViewById(R.id.vpn_location_list);
        // The 10000 px height lets every row be laid out as a child, so the loop below sees the
        // whole list and not just one screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.location_name);
            // Rows without a location name are section headers, read from their label view.
            if (text == null) {
                rows.add("[" + ((TextView) row.findViewById(R.id.label)).getText() + "]");
            } else {
                rows.add(text.getText() + (row.isSelected() ? "*" : ""));
            }
        }
        return rows;
    }

    private static void tap(LocationPicker picker, String name) {
        // Laying out first ensures the list has child views to search.
        rows(picker);
        RecyclerView list = picker.requireView().findViewById(R.id.vpn_location_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.location_name);
            if (text != null && text.getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // Fails the test when no laid-out row has that exact name.
        throw new AssertionError("No row " + name);
    }

    /** Settings row opens the picker; free, recent and all sections; search; a tap selects, premium ones need premium. */
    @Test
    public void pickerListsSectionsAndSelects() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        LocationPicker picker = openPicker(activity);
        // Before any choice the list starts with three locations, then the "[All locations]"
        // header; Europe is marked as selected.
        assertEquals(List.of("Europe", "Americas", "Asia", "[All locations]", "Europe*", "Europe", "Americas",
                "Asia", "Germany", "Netherlands", "United States", "Japan"), rows(picker));

        ((EditText) picker.requireView().findViewById(R.id.vpn_location_search)).setText("ja");
        assertEquals(List.of("Japan"), rows(picker));
        tap(picker, "Japan");
        // Japan needs premium, so the tap opens the premium onboarding screen and the selection
        // stays on Europe ("EU").
        assertTrue(TestScreens.current(activity) instanceof PremiumOnboardingFragment);
        assertEquals("EU", OperaApplication.get(activity).getVpnManager().getSelectedLocation().code);

        activity.getSupportFragmentManager().popBackStackImmediate();
        // Two pops close the onboarding screen and then the picker, so openPicker() builds a fresh
        // picker.
        activity.getSupportFragmentManager().popBackStackImmediate();
        picker = openPicker(activity);
        tap(picker, "Asia");
        // Each pick is followed by a pop and a reopen, so the next list is built again from the
        // stored history.
        activity.getSupportFragmentManager().popBackStackImmediate();
        picker = openPicker(activity);
        tap(picker, "Americas");
        activity.getSupportFragmentManager().popBackStackImmediate();
        picker = openPicker(activity);
        List<String> shown = rows(picker);
        // Recent locations list the newest pick first, Americas then Asia, and Americas is now the
        // selected location.
        assertEquals(List.of("[Recently used locations]", "Americas", "Asia", "[All locations]", "Americas*"),
                shown.subList(0, 5));
        assertTrue(shown.contains("Japan"));
    }
}
