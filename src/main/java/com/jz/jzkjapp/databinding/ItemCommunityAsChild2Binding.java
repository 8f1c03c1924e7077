/*
 * Wraps the item_community_as_child2 layout as typed references to a nested container, an image
 * and three text views. inflate inflates the layout and calls bind. bind checks each child in
 * order and throws on the first one that is missing. Only the final references are kept.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * Instances exist only through inflate or bind, which guarantee that every field is non-null.
 */
public final class ItemCommunityAsChild2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found below the root, distinct from rootView, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout asitem2ProductLayout;

  @NonNull
  public final ImageView imageAnswerBtn;

  @NonNull
  public final TextView tvAsitem2Product;

  @NonNull
  public final TextView tvAsitem2Title;

  @NonNull
  public final TextView tvZhidouNum;

  private ItemCommunityAsChild2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout asitem2ProductLayout, @NonNull ImageView imageAnswerBtn,
      @NonNull TextView tvAsitem2Product, @NonNull TextView tvAsitem2Title,
      @NonNull TextView tvZhidouNum) {
    this.rootView = rootView;
    this.asitem2ProductLayout = asitem2ProductLayout;
    this.imageAnswerBtn = imageAnswerBtn;
    this.tvAsitem2Product = tvAsitem2Product;
    this.tvAsitem2Title = tvAsitem2Title;
    this.tvZhidouNum = tvZhidouNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityAsChild2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityAsChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does it when asked, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_community_as_child2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityAsChild2Binding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a break leaves it on the failing ID; for example, if
    // tv_asitem2_title is missing, the first three lookups succeed and the error names
    // tv_asitem2_title.
    missingId: {
      id = R.id.asitem2_product_layout;
      LinearLayout asitem2ProductLayout = rootView.findViewById(id);
      if (asitem2ProductLayout == null) {
        break missingId;
      }

      id = R.id.image_answer_btn;
      ImageView imageAnswerBtn = rootView.findViewById(id);
      if (imageAnswerBtn == null) {
        break missingId;
      }

      id = R.id.tv_asitem2_product;
      TextView tvAsitem2Product = rootView.findViewById(id);
      if (tvAsitem2Product == null) {
        break missingId;
      }

      id = R.id.tv_asitem2_title;
      TextView tvAsitem2Title = rootView.findViewById(id);
      if (tvAsitem2Title == null) {
        break missingId;
      }

      id = R.id.tv_zhidou_num;
      TextView tvZhidouNum = rootView.findViewById(id);
      if (tvZhidouNum == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after all five children are found; a
      // different root type then throws ClassCastException.
      return new ItemCommunityAsChild2Binding((LinearLayout) rootView, asitem2ProductLayout,
          imageAnswerBtn, tvAsitem2Product, tvAsitem2Title, tvZhidouNum);
    }
    // id here is the first ID whose lookup returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
