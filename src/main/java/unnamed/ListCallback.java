/*
 * A callback that receives a list.
 */
package unnamed;

import com.opera.api.Callback;

import java.util.List;

public interface ListCallback<T> extends Callback<List<T>> {
}
