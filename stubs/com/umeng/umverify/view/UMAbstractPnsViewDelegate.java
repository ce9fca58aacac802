// Stand-in for the Umeng verify SDK: the app's hook into a custom auth page layout. The page is
// never shown here, so onViewCreated is not called and there is no view to look in.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return null;
    }
}
