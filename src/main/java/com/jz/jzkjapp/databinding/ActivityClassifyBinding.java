/*
 * Gives typed, non-null access to two LinearLayouts and two ClassifyListViews in the
 * activity_classify layout, whose root is a LinearLayout. The inflate overloads inflate the layout
 * and hand its root to bind. Bind finds the four views by ID, throws on the first one missing, and
 * otherwise builds the binding that holds them.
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
import com.jz.jzkjapp.widget.view.ClassifyListView;

public final class ActivityClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyClassifyAbility;

  @NonNull
  public final LinearLayout llyClassifyForum;

  @NonNull
  public final ClassifyListView rlvClassifyAbility;

  @NonNull
  public final ClassifyListView rlvClassifyForum;

  /**
   * Reachable only from bind, once all four lookups are non-null.
   */
  private ActivityClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyClassifyAbility, @NonNull LinearLayout llyClassifyForum,
      @NonNull ClassifyListView rlvClassifyAbility,
      @NonNull ClassifyListView rlvClassifyForum) {
    this.rootView = rootView;
    this.llyClassifyAbility = llyClassifyAbility;
    this.llyClassifyForum = llyClassifyForum;
    this.rlvClassifyAbility = rlvClassifyAbility;
    this.rlvClassifyForum = rlvClassifyForum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind gets the layout root; attaching, if asked for,
    // happens on the next line.
    View root = inflater.inflate(R.layout.activity_classify, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassifyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // If both lly_classify_ability and rlv_classify_forum are missing, only lly_classify_ability
    // is reported, because it is checked first.
    missingId: {
      id = R.id.lly_classify_ability;
      LinearLayout llyClassifyAbility = rootView.findViewById(id);
      if (llyClassifyAbility == null) {
        break missingId;
      }

      id = R.id.lly_classify_forum;
      LinearLayout llyClassifyForum = rootView.findViewById(id);
      if (llyClassifyForum == null) {
        break missingId;
      }

      id = R.id.rlv_classify_ability;
      // The result is cast to ClassifyListView, so a view of another class under this ID throws
      // ClassCastException here.
      ClassifyListView rlvClassifyAbility = rootView.findViewById(id);
      if (rlvClassifyAbility == null) {
        break missingId;
      }

      id = R.id.rlv_classify_forum;
      ClassifyListView rlvClassifyForum = rootView.findViewById(id);
      if (rlvClassifyForum == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new ActivityClassifyBinding((LinearLayout) rootView, llyClassifyAbility,
          llyClassifyForum, rlvClassifyAbility, rlvClassifyForum);
    }
    // id holds the ID that failed, which becomes a name like com.jz.jzkjapp:id/lly_classify_forum
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
