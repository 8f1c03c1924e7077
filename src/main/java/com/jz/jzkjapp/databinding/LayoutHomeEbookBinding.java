/*
 * Binds a LinearLayout block holding an inner LinearLayout, a HorizontalRecyclerView and a
 * TextView, each exposed as a final field. inflate produces the block and defers to bind, which
 * looks the three children up once each, in field order, and builds the binding only if none is
 * absent.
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
import com.jz.jzkjapp.widget.view.HorizontalRecyclerView;

public final class LayoutHomeEbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by its own id and kept apart from rootView, though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llyHomeEbookRecommend;

  /**
   * Typed as HorizontalRecyclerView from the app's widget package; bind assigns the found view to
   * it, so the layout must declare that class or a subclass.
   */
  @NonNull
  public final HorizontalRecyclerView rlvHomeEbook;

  @NonNull
  public final TextView tvHomeMoreEbookRecommend;

  private LayoutHomeEbookBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyHomeEbookRecommend, @NonNull HorizontalRecyclerView rlvHomeEbook,
      @NonNull TextView tvHomeMoreEbookRecommend) {
    this.rootView = rootView;
    this.llyHomeEbookRecommend = llyHomeEbookRecommend;
    this.rlvHomeEbook = rlvHomeEbook;
    this.tvHomeMoreEbookRecommend = tvHomeMoreEbookRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeEbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it after
    // inflating with attach false.
    View root = inflater.inflate(R.layout.layout_home_ebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeEbookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If the recycler is absent, the inner layout check has already passed and id moves to
    // rlv_home_ebook before the break, so that name appears in the message.
    missingId: {
      id = R.id.lly_home_ebook_recommend;
      LinearLayout llyHomeEbookRecommend = rootView.findViewById(id);
      if (llyHomeEbookRecommend == null) {
        break missingId;
      }

      id = R.id.rlv_home_ebook;
      HorizontalRecyclerView rlvHomeEbook = rootView.findViewById(id);
      if (rlvHomeEbook == null) {
        break missingId;
      }

      id = R.id.tv_home_more_ebook_recommend;
      TextView tvHomeMoreEbookRecommend = rootView.findViewById(id);
      if (tvHomeMoreEbookRecommend == null) {
        break missingId;
      }

      return new LayoutHomeEbookBinding((LinearLayout) rootView, llyHomeEbookRecommend, rlvHomeEbook,
          tvHomeMoreEbookRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
