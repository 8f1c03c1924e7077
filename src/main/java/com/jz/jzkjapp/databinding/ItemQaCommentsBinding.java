/*
 * Wraps the item_qa_comments layout, whose LinearLayoutCompat root holds one EllipsizeTextView.
 * inflate builds the tree and passes it to bind. bind looks the text view up by id and wraps both
 * views in a new instance, or throws if the text view is absent.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.ui.main.community.interlocution.ui.EllipsizeTextView;

public final class ItemQaCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EllipsizeTextView tvItemReplyContent;

  private ItemQaCommentsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EllipsizeTextView tvItemReplyContent) {
    this.rootView = rootView;
    this.tvItemReplyContent = tvItemReplyContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater. So parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.item_qa_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaCommentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_item_reply_content;
      EllipsizeTextView tvItemReplyContent = rootView.findViewById(id);
      if (tvItemReplyContent == null) {
        break missingId;
      }

      // This line runs only after the reply view was found, so the field is never null here. The
      // root must be a LinearLayoutCompat or the cast throws.
      return new ItemQaCommentsBinding((LinearLayoutCompat) rootView, tvItemReplyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
