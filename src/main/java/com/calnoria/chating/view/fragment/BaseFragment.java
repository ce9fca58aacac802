/*
 * Base for platform android.app fragments: it keeps the instance across configuration changes,
 * shows short centred toasts and fetches a dependency-injection component from the host activity.
 */
package com.calnoria.chating.view.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.calnoria.chating.internal.di.HasComponent;

public abstract class BaseFragment extends Fragment {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fragment object survives activity recreation, so its fields keep their values.
    setRetainInstance(true);
  }

  protected void showToastMessage(String message) {
    if (getActivity() != null) {
      // Empty messages and the literal text "null" are skipped.
      if (!message.equals("") && !message.equals("null")) {
        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
      }

    }
  }

  @SuppressWarnings("unchecked")
  protected <C> C getComponent(Class<C> componentType) {
    // The host activity must implement HasComponent or the cast throws ClassCastException; cast
    // also throws if the component is not of componentType.
    return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
  }



}
