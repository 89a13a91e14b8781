/*
 * Wraps a list of media items for playback and tells about it.
 */
package unnamed;

import java.util.List;

public interface WrapperFactory {
    ListWrapper createWrapper();

    List getList();

    boolean isSingleItem();
}
