/*
 * Wraps the fragment_live_web layout, whose LinearLayout root must contain a FixWebView with id
 * webview. inflate creates the root and passes it to bind, which makes the single lookup and
 * builds the binding. As a result, inflate and bind share one success path and one failure path.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.melrenia.des.views.FixWebView;

public final class FragmentLiveWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixWebView webview;

  private FragmentLiveWebBinding(@NonNull LinearLayout rootView, @NonNull FixWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, typed as LinearLayout rather than
    // View so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentLiveWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveWebBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.webview;
      FixWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentLiveWebBinding((LinearLayout) rootView, webview);
    }
    // Only one lookup comes before this line, so reaching it always means webview was missing, and
    // the message ends in id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
