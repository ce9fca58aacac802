/*
 * Base fragment that inflates getFragmentLayout, binds its views, then calls initView,
 * initListener and getData in that order. unBindListener runs at most once: from onPause when the
 * activity is finishing, or else from onDestroy, guarded by the isDestroy flag. It also offers
 * helpers shared by screens: toasts, confirm dialogs, a loading dialog, show, hide and reveal
 * animations, screen size and a network check.
 */
package com.calnoria.chating.Base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.tools.Constants;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends AppCompatDialogFragment {


    /**
     * Per-subclass name used as the tag for the lifecycle logs below.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Holds the dialog from the latest showLoadingDialog call; hindLoadingDialog and dissLoading
     * act only on this reference.
     */
    protected LoadingDialog loadingDefaultDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, but its view is recreated, so onCreateView
        // and its init calls run again.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(getFragmentLayout(), null);
        ButterKnife.bind(this, view);

        // Views are prepared first, then listeners are attached, then data is loaded.
        initView();
        initListener();
        getData();
        return view;
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the system dimension by name; if it is not found the id is 0 and the method
        // returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    protected abstract int getFragmentLayout();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void unBindListener();

    protected abstract void getData();

    protected abstract void showEmptyView();

    protected abstract void hindEmptyView();


    public void showTipsDialog(String msg) {
        new ConfirmDialog.Builder(getContext())
                .setTitle("")
                .setMessage(msg)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }


    /**
     * view is the id of the container in this fragment's layout. The commit is not run
     * immediately.
     */
    protected void addFragment(int view, Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(view, fragment);
        transaction.commit();
    }

    public int getScreenRealWidth() {
        Point size = new Point();
        // getRealSize reports the full display, including any system bars; getActivity must be
        // non-null here.
        getActivity().getWindowManager().getDefaultDisplay().getRealSize(size);
        return size.x;
    }

    public int getScreenRealHeight() {
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getRealSize(size);
        return size.y;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    public void startRevealAnimation(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                MyLog.i("test", "startReveal:" + "width:" + view.getMeasuredWidth());
                // Posting waits until the view is measured, so the sizes are not 0. Example: a
                // 600x400 view reveals from (300,200), with the radius growing from 0 to 300.
                Animator anim = ViewAnimationUtils.createCircularReveal(view, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2, 0, view.getMeasuredWidth() / 2);
                anim.setDuration(Constants.RevealAnimationTime);
                anim.start();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    public boolean isNoNetWork() {
        // Besides the check, a network type of 3 posts a SomethingChangEvent with code 124 to the
        // default EventBus, so every call can notify subscribers.
        if (Utils.getNetworkType(getContext()) == 3) {
            EventBus.getDefault().post(new SomethingChangEvent(124, ""));
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "--->onResume()");
    }


    @Override
    public void onDestroy() {
        // Unbinds before super.onDestroy, unless onPause has already done so.
        destroyBind();
        super.onDestroy();
        Log.d(TAG, "--->onDestroy()");
    }

    /**
     * Set on the first destroyBind call so that later calls return without unbinding again.
     */
    boolean isDestroy = false;

    private void destroyBind() {
        if (isDestroy == false) {
            isDestroy = true;
        } else {
            return;
        }
        unBindListener();

    }

    @Override
    public void onPause() {
        super.onPause();
        // When the activity is finishing, listeners are released here instead of waiting for
        // onDestroy.
        if (getActivity() != null && getActivity().isFinishing()) {
            destroyBind();
        }
        Log.d(TAG, "--->onPause()");
    }

    /**
     * 判断当前页面是否有效
     */
    public boolean thisViewActive() {
        if (getActivity() == null) {
            return false;
        } else {
            // isDestroyed exists only from JELLY_BEAN_MR1; on older systems only isFinishing is
            // checked.
            return !getActivity().isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? true : !getActivity().isDestroyed());
        }
    }

    protected void showToastMessage(String msg) {
        Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        // Centred, unlike showToastBottomMessage, which keeps the default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    protected void showToastBottomMessage(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike showTipsDialog, no title is set on the builder.
     */
    protected void showConfigeMessage(String msg) {
        new ConfirmDialog.Builder(getContext())
                .setMessage(msg)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 显示view
     */
    protected void showView(final View view) {
        view.setVisibility(View.VISIBLE);
        // The view is made visible before animating so it can be seen growing back from the alpha
        // 0 and scaleY 0 that hindView leaves.
        view.animate().alpha(1f).scaleY(1f).setDuration(400).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 隐藏view
     */
    protected void hindView(final View view) {
        // After the 400 ms fade and collapse, GONE removes the view from layout. view.animate()
        // returns the view's shared animator, so a later showView call replaces this listener.
        view.animate().alpha(0f).scaleY(0f).setDuration(400).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
            }
        });
    }

    protected void showLoadingDialog(String body) {
        // The dialog cannot be cancelled by the user and has no cancel listener. A second call
        // overwrites the field, so only the newest dialog can be reached from the hide methods.
        loadingDefaultDialog = LoadingDialog.show(getContext(), body, false, null);
    }

    protected void hindLoadingDialog() {
        if (loadingDefaultDialog != null) {
            loadingDefaultDialog.dismiss();
        }
    }

    /**
     * Closes the dialog with a success or failure message; does nothing if no dialog was shown.
     */
    protected void dissLoading(boolean success, String msg) {
        if (loadingDefaultDialog != null) {
            if (success) {
                loadingDefaultDialog.dismissSuccessMsg(msg);
            } else {
                loadingDefaultDialog.dismissFailMsg(msg);
            }
        }
    }
}
