/*
 * Holds one filter entry for LiveFilerAdapter: an icon resource, a display name and whether it is
 * currently chosen. It is Serializable so it can be passed as a whole.
 */
package com.calnoria.chating.view.dialog;

import java.io.Serializable;

public class LiveFilerData implements Serializable {
      public int filterIcon;
      public String filterName;
      public boolean isChoose;

      public LiveFilerData() {
      }

      /**
       * isChoose keeps its default of false here, so entries start unchosen.
       */
      public LiveFilerData(int filterIcon, String filterName) {
            this.filterIcon = filterIcon;
            this.filterName = filterName;
      }

      public LiveFilerData(int filterIcon, String filterName, boolean isChoose) {
            this.filterIcon = filterIcon;
            this.filterName = filterName;
            this.isChoose = isChoose;
      }
}
