/*
 * What a live score item's menu asks of its owner: show more scores, or hide the item.
 */
package com.opera.android.live_score;

public interface LiveScoreController {
    void viewMore();

    void hide();
}
