// Stand-in for YcShareElement (com.hw.ycshareelement, not served): turns on window content
// transitions; an IShareElements Activity holds its enter transition back, maps its shared views
// by transition name, and lets it go when postStartTransition() is called.
package com.hw.ycshareelement;

import android.app.Activity;
import android.app.Application;
import android.app.SharedElementCallback;
import android.os.Bundle;
import android.transition.Transition;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.hw.ycshareelement.transition.IShareElements;
import com.hw.ycshareelement.transition.ShareElementInfo;

import java.util.List;
import java.util.Map;

public class YcShareElement {
    private static Application registeredOn;

    private YcShareElement() {
    }

    /** Turns content transitions on for every Activity the application creates from now on. */
    public static void enableContentTransition(Application application) {
        if (registeredOn == application) {
            return;
        }
        registeredOn = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                requestContentTransitions(activity);
                if (activity instanceof IShareElements) {
                    holdEnterTransition(activity, (IShareElements) activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Sets the transition the Activity plays when it starts another; call before its content. */
    public static void setExitTransition(Activity activity, Transition transition) {
        requestContentTransitions(activity);
        activity.getWindow().setExitTransition(transition);
    }

    /** Lets a held enter transition run, once the shared views are ready. */
    public static void postStartTransition(FragmentActivity activity) {
        if (activity != null) {
            activity.supportStartPostponedEnterTransition();
        }
    }

    private static void requestContentTransitions(Activity activity) {
        try {
            activity.getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        } catch (AndroidRuntimeException e) {
            // The content is already set; the window keeps the features it has.
        }
    }

    private static void holdEnterTransition(Activity activity, final IShareElements shareElements) {
        activity.postponeEnterTransition();
        activity.setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                ShareElementInfo[] infos = shareElements.getShareElements();
                if (infos == null) {
                    return;
                }
                for (ShareElementInfo info : infos) {
                    View view = info.getView();
                    if (view != null && view.getTransitionName() != null) {
                        sharedElements.put(view.getTransitionName(), view);
                    }
                }
            }
        });
    }
}
