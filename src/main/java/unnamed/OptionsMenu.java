/*
 * A menu being built together with the inflater that fills it from menu resources.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;

public final class OptionsMenu {
    public final Menu menu;
    public final MenuInflater inflater;

    public OptionsMenu(Menu menu, MenuInflater inflater) {
        this.menu = menu;
        this.inflater = inflater;
    }

    public void inflate(int menuRes) {
        inflater.inflate(menuRes, menu);
    }
}
