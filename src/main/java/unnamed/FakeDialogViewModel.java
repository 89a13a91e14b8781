/*
 * The view model of the fake dialog screen.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class FakeDialogViewModel extends ViewModel {
}
