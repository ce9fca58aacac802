/*
 * AndroidX counterpart of BaseFragment, also kept across configuration changes. It gives
 * subclasses helpers for toasts, checking that the host activity is alive, the status bar height,
 * user and session values read through SPManager, a network check that also posts on EventBus, a
 * Navigator, the DI component and confirm dialogs. The lifecycle overrides only log under TAG.
 */
package com.calnoria.chating.view.fragment;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.calnoria.chating.internal.di.HasComponent;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseV4Fragment extends Fragment {
    /**
     * getClass() gives the runtime subclass, so log lines carry the concrete fragment's name.
     */
    protected final String TAG = getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    protected void showToastMessage(String message) {
        if (getActivity() != null) {
            // Unlike BaseFragment, empty or "null" messages are still shown.
            Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        }
    }

    public boolean thisViewActive()
    {
        if (getActivity() == null) return false;
        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1); below that only
        // isFinishing is checked, and the short-circuit keeps the newer call from running there.
        return !getActivity().isFinishing()&& (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1||!getActivity().isDestroyed());
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's dimen by name; if it is absent the id is 0 and the method
        // returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public String getCurrentUserId() {
        return SPManager.getCurrentUserId(getContext());
    }

    public String getSessionId() {
        return SPManager.getSessionId(getContext());
    }

    public String getCurrentUserImg() {
        return SPManager.getCurrentUserImg(getContext());
    }

    public String getCurrentUserName() {
        return SPManager.getCurrentUserName(getContext());
    }

    public boolean isNoNetWork() {
        // network type 3: no connection
        if (Utils.getNetworkType(getContext()) == 3) {
            // Besides returning true, posts event code 124 with an empty payload so subscribers
            // can react to the lost connection.
            EventBus.getDefault().post(new SomethingChangEvent(124, ""));
            return true;
        } else {
            return false;
        }
    }

    protected Navigator getNavigator() {
        // Returns null when detached, so callers must check before use.
        if (getActivity() == null) return null;
        return new Navigator();
    }

    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    public void showTipsDialog(String showMsg) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getContext());
        // Empty title and a single fixed positive button that only dismisses.
        builder.setTitle("").setMessage(showMsg).setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public void showTipsDialog(String showMsg,DialogInterface.OnClickListener listener) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getContext());
        // The caller's listener replaces the default dismiss, so it must dismiss the dialog itself
        // if needed.
        builder.setTitle("").setMessage(showMsg).setPositiveButton("知道了", listener);
        builder.create().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG,"--->onResume()");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG,"--->onPause()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG,"--->onDestroy()");
    }
}
