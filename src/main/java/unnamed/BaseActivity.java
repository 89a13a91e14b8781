/*
 * Base of the app's activities: an AppCompat activity with the app's Material theme.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
