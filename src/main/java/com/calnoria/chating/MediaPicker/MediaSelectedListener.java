/*
 * Callbacks for picker selection: a quick-see request with chosen items, a selection update, or
 * nothing selected.
 */
package com.calnoria.chating.MediaPicker;

import java.util.List;

public interface MediaSelectedListener {
    void onQuickSeeClick(List<MediaItem> selectedList);

    void onHasSelected(List<MediaItem> selectedList);

    void onHasNoSelected();
}
