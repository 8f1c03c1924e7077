/*
 * Binds the activity_radio layout, rooted in a ConstraintLayout, to six final fields: a tab strip,
 * a divider view, a pager and three ViewStub placeholders. inflate delegates to bind, which
 * requires all six ids to be present and throws, naming the first one that is not.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.CommonTopTab;
import com.jz.jzkjapp.widget.view.CommonViewpager;

public final class ActivityRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTopTab tabRadio;

  /**
   * Typed as plain View, so whatever view class carries this id satisfies the lookup.
   */
  @NonNull
  public final View tabRadioLine;

  @NonNull
  public final CommonViewpager vpRadio;

  /**
   * Holds the stub itself, not the layout it inflates. ViewStub.inflate removes the stub from its
   * parent and returns the new view, so callers must keep that returned view, and a bind run
   * afterward would not find this stub.
   */
  @NonNull
  public final ViewStub vsRadioRemind;

  /**
   * Each stub is independent. Inflating one leaves the other two in place and still referenced
   * here.
   */
  @NonNull
  public final ViewStub vsRadioRemind2;

  @NonNull
  public final ViewStub vsRadioRemind3;

  private ActivityRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTopTab tabRadio, @NonNull View tabRadioLine,
      @NonNull CommonViewpager vpRadio, @NonNull ViewStub vsRadioRemind,
      @NonNull ViewStub vsRadioRemind2, @NonNull ViewStub vsRadioRemind3) {
    this.rootView = rootView;
    this.tabRadio = tabRadio;
    this.tabRadioLine = tabRadioLine;
    this.vpRadio = vpRadio;
    this.vsRadioRemind = vsRadioRemind;
    this.vsRadioRemind2 = vsRadioRemind2;
    this.vsRadioRemind3 = vsRadioRemind3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, naming the last id looked up.
    int id;
    missingId: {
      id = R.id.tab_radio;
      CommonTopTab tabRadio = rootView.findViewById(id);
      if (tabRadio == null) {
        break missingId;
      }

      id = R.id.tab_radio_line;
      View tabRadioLine = rootView.findViewById(id);
      if (tabRadioLine == null) {
        break missingId;
      }

      id = R.id.vp_radio;
      CommonViewpager vpRadio = rootView.findViewById(id);
      if (vpRadio == null) {
        break missingId;
      }

      // The first stub lookup. bind must run while all three stubs are still uninflated in the
      // tree, or these lookups break out.
      id = R.id.vs_radio_remind;
      ViewStub vsRadioRemind = rootView.findViewById(id);
      if (vsRadioRemind == null) {
        break missingId;
      }

      id = R.id.vs_radio_remind2;
      ViewStub vsRadioRemind2 = rootView.findViewById(id);
      if (vsRadioRemind2 == null) {
        break missingId;
      }

      id = R.id.vs_radio_remind3;
      ViewStub vsRadioRemind3 = rootView.findViewById(id);
      if (vsRadioRemind3 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all six lookups succeed.
      return new ActivityRadioBinding((ConstraintLayout) rootView, tabRadio, tabRadioLine, vpRadio,
          vsRadioRemind, vsRadioRemind2, vsRadioRemind3);
    }
    // For example, if tab_radio, tab_radio_line, vp_radio and vs_radio_remind are found but
    // vs_radio_remind2 is not, id holds R.id.vs_radio_remind2, vs_radio_remind3 is never checked,
    // and the message names vs_radio_remind2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
