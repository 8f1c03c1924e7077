/*
 * Wraps the item_community_as_child1 layout as typed references to an avatar view and six text
 * views. inflate creates the tree and always delegates to bind. bind checks each required child in
 * a fixed order and throws on the first one it cannot find, naming that ID. The object keeps no
 * state beyond these final references.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.VipAvatarView;

/**
 * Built only through inflate or bind; the private constructor just stores the references that bind
 * has already checked for null.
 */
public final class ItemCommunityAsChild1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's VipAvatarView, so the view under head_icon1 must be that class or a
   * subclass, otherwise the assignment in bind fails.
   */
  @NonNull
  public final VipAvatarView headIcon1;

  @NonNull
  public final TextView tvAsitem1Answer;

  @NonNull
  public final TextView tvAsitem1Messnum;

  @NonNull
  public final TextView tvAsitem1Name;

  @NonNull
  public final TextView tvAsitem1PraiseNum;

  @NonNull
  public final TextView tvAsitem1Title;

  @NonNull
  public final TextView tvAsitemSource1;

  private ItemCommunityAsChild1Binding(@NonNull LinearLayout rootView,
      @NonNull VipAvatarView headIcon1, @NonNull TextView tvAsitem1Answer,
      @NonNull TextView tvAsitem1Messnum, @NonNull TextView tvAsitem1Name,
      @NonNull TextView tvAsitem1PraiseNum, @NonNull TextView tvAsitem1Title,
      @NonNull TextView tvAsitemSource1) {
    this.rootView = rootView;
    this.headIcon1 = headIcon1;
    this.tvAsitem1Answer = tvAsitem1Answer;
    this.tvAsitem1Messnum = tvAsitem1Messnum;
    this.tvAsitem1Name = tvAsitem1Name;
    this.tvAsitem1PraiseNum = tvAsitem1PraiseNum;
    this.tvAsitem1Title = tvAsitem1Title;
    this.tvAsitemSource1 = tvAsitemSource1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityAsChild1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent without attaching, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityAsChild1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the root is added with addView below instead,
    // so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_community_as_child1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityAsChild1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so on a break id names the first view that is
    // absent; for example, if head_icon1 and tv_asitem1_answer exist but tv_asitem1_messnum does
    // not, the error names tv_asitem1_messnum and the later lookups never run.
    missingId: {
      id = R.id.head_icon1;
      VipAvatarView headIcon1 = rootView.findViewById(id);
      if (headIcon1 == null) {
        break missingId;
      }

      id = R.id.tv_asitem1_answer;
      TextView tvAsitem1Answer = rootView.findViewById(id);
      if (tvAsitem1Answer == null) {
        break missingId;
      }

      id = R.id.tv_asitem1_messnum;
      TextView tvAsitem1Messnum = rootView.findViewById(id);
      if (tvAsitem1Messnum == null) {
        break missingId;
      }

      id = R.id.tv_asitem1_name;
      TextView tvAsitem1Name = rootView.findViewById(id);
      if (tvAsitem1Name == null) {
        break missingId;
      }

      id = R.id.tv_asitem1_praise_num;
      TextView tvAsitem1PraiseNum = rootView.findViewById(id);
      if (tvAsitem1PraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_asitem1_title;
      TextView tvAsitem1Title = rootView.findViewById(id);
      if (tvAsitem1Title == null) {
        break missingId;
      }

      id = R.id.tv_asitem_source1;
      TextView tvAsitemSource1 = rootView.findViewById(id);
      if (tvAsitemSource1 == null) {
        break missingId;
      }

      // The cast comes after all seven lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException only once every child has been found.
      return new ItemCommunityAsChild1Binding((LinearLayout) rootView, headIcon1, tvAsitem1Answer,
          tvAsitem1Messnum, tvAsitem1Name, tvAsitem1PraiseNum, tvAsitem1Title, tvAsitemSource1);
    }
    // Reached only through a break, and id still holds the ID that failed, which is resolved to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
