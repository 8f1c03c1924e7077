/*
 * Binds the dialog_ta_home_page_growth_describe layout, whose FrameLayout root holds a
 * ConstraintLayout, seven plain views and a FixWebView, to final public fields. Both inflate
 * overloads build the tree and pass its root to bind. bind checks the nine IDs in declaration
 * order and returns a binding only when all of them resolve; otherwise it throws
 * NullPointerException with the name of the first ID that failed. Nothing here loads the web view
 * or positions the point and progress views.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.melrenia.des.views.FixWebView;

public final class DialogTaHomePageGrowthDescribeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the root-backed fields in the share-card bindings, this container is found by ID inside
   * the root, so the root frame and this layout are reached through separate references.
   */
  @NonNull
  public final ConstraintLayout clDialogTaHomePageGrowthDescribe;

  /**
   * The seven View-typed fields give callers only the View API, such as visibility, background and
   * layout params, unless they cast. Any view class with the matching ID passes the lookup.
   */
  @NonNull
  public final View viewDialogTaHomePageGrowthDescribe;

  @NonNull
  public final View viewDialogTaHomePageGrowthDescribePoint;

  @NonNull
  public final View viewDialogTaHomePageGrowthDescribePoint2;

  @NonNull
  public final View viewDialogTaHomePageGrowthDescribePoint3;

  @NonNull
  public final View viewDialogTaHomePageGrowthDescribePoint4;

  @NonNull
  public final View viewDialogTaHomePageGrowthDescribeProgress;

  @NonNull
  public final View viewDialogTaHomePageGrowthDescribeTop;

  /**
   * Typed as FixWebView, so the view with ID webview must be of that class; any other type throws
   * ClassCastException in bind.
   */
  @NonNull
  public final FixWebView webview;

  /**
   * Called only from bind once all nine lookups are non-null, so each field is set exactly once to
   * a found view.
   */
  private DialogTaHomePageGrowthDescribeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDialogTaHomePageGrowthDescribe,
      @NonNull View viewDialogTaHomePageGrowthDescribe,
      @NonNull View viewDialogTaHomePageGrowthDescribePoint,
      @NonNull View viewDialogTaHomePageGrowthDescribePoint2,
      @NonNull View viewDialogTaHomePageGrowthDescribePoint3,
      @NonNull View viewDialogTaHomePageGrowthDescribePoint4,
      @NonNull View viewDialogTaHomePageGrowthDescribeProgress,
      @NonNull View viewDialogTaHomePageGrowthDescribeTop, @NonNull FixWebView webview) {
    this.rootView = rootView;
    this.clDialogTaHomePageGrowthDescribe = clDialogTaHomePageGrowthDescribe;
    this.viewDialogTaHomePageGrowthDescribe = viewDialogTaHomePageGrowthDescribe;
    this.viewDialogTaHomePageGrowthDescribePoint = viewDialogTaHomePageGrowthDescribePoint;
    this.viewDialogTaHomePageGrowthDescribePoint2 = viewDialogTaHomePageGrowthDescribePoint2;
    this.viewDialogTaHomePageGrowthDescribePoint3 = viewDialogTaHomePageGrowthDescribePoint3;
    this.viewDialogTaHomePageGrowthDescribePoint4 = viewDialogTaHomePageGrowthDescribePoint4;
    this.viewDialogTaHomePageGrowthDescribeProgress = viewDialogTaHomePageGrowthDescribeProgress;
    this.viewDialogTaHomePageGrowthDescribeTop = viewDialogTaHomePageGrowthDescribeTop;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaHomePageGrowthDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes yield no LayoutParams until a caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaHomePageGrowthDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The manual addView below makes attachToParent work, and it
    // throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ta_home_page_growth_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaHomePageGrowthDescribeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any of the nine checks can break out of this block. id then holds that check's ID for the
    // message, while a full pass returns from inside and skips the throw.
    missingId: {
      id = R.id.cl_dialog_ta_home_page_growth_describe;
      // findViewById searches the root and its descendants, and the assignment casts the result. A
      // non-ConstraintLayout with this ID throws ClassCastException instead of being reported as
      // missing.
      ConstraintLayout clDialogTaHomePageGrowthDescribe = rootView.findViewById(id);
      if (clDialogTaHomePageGrowthDescribe == null) {
        break missingId;
      }

      // A plain View target accepts any view type, so for this lookup and the six like it only
      // absence can fail.
      id = R.id.view_dialog_ta_home_page_growth_describe;
      View viewDialogTaHomePageGrowthDescribe = rootView.findViewById(id);
      if (viewDialogTaHomePageGrowthDescribe == null) {
        break missingId;
      }

      id = R.id.view_dialog_ta_home_page_growth_describe_point;
      View viewDialogTaHomePageGrowthDescribePoint = rootView.findViewById(id);
      if (viewDialogTaHomePageGrowthDescribePoint == null) {
        break missingId;
      }

      // The four point views are checked in the order point, point2, point3, point4. For example,
      // if point2 and point4 are both absent, only point2 is named.
      id = R.id.view_dialog_ta_home_page_growth_describe_point2;
      View viewDialogTaHomePageGrowthDescribePoint2 = rootView.findViewById(id);
      if (viewDialogTaHomePageGrowthDescribePoint2 == null) {
        break missingId;
      }

      id = R.id.view_dialog_ta_home_page_growth_describe_point3;
      View viewDialogTaHomePageGrowthDescribePoint3 = rootView.findViewById(id);
      if (viewDialogTaHomePageGrowthDescribePoint3 == null) {
        break missingId;
      }

      id = R.id.view_dialog_ta_home_page_growth_describe_point4;
      View viewDialogTaHomePageGrowthDescribePoint4 = rootView.findViewById(id);
      if (viewDialogTaHomePageGrowthDescribePoint4 == null) {
        break missingId;
      }

      id = R.id.view_dialog_ta_home_page_growth_describe_progress;
      View viewDialogTaHomePageGrowthDescribeProgress = rootView.findViewById(id);
      if (viewDialogTaHomePageGrowthDescribeProgress == null) {
        break missingId;
      }

      id = R.id.view_dialog_ta_home_page_growth_describe_top;
      View viewDialogTaHomePageGrowthDescribeTop = rootView.findViewById(id);
      if (viewDialogTaHomePageGrowthDescribeTop == null) {
        break missingId;
      }

      // The web view is checked last, so its ID is reported only when all eight views before it
      // were found.
      id = R.id.webview;
      FixWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup succeeds, so a wrong root type
      // surfaces as ClassCastException only when all nine IDs are present.
      return new DialogTaHomePageGrowthDescribeBinding((FrameLayout) rootView,
          clDialogTaHomePageGrowthDescribe, viewDialogTaHomePageGrowthDescribe,
          viewDialogTaHomePageGrowthDescribePoint, viewDialogTaHomePageGrowthDescribePoint2,
          viewDialogTaHomePageGrowthDescribePoint3, viewDialogTaHomePageGrowthDescribePoint4,
          viewDialogTaHomePageGrowthDescribeProgress, viewDialogTaHomePageGrowthDescribeTop,
          webview);
    }
    // getResourceName turns the int ID into package:type/entry form, so the message ends, for
    // example, with :id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
