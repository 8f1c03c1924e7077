/*
 * Gives typed access to the views of the dialog_ebook_tab layout, whose root is itself exposed as
 * rlyDialogBg. The inflate methods build the layout and pass its root to bind, which looks up
 * three child ids in order and throws on the first one that is missing.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jz.jzkjapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogEbookTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root rather than searching for it, so this field can
   * never cause a missing-id error.
   */
  @NonNull
  public final RelativeLayout rlyDialogBg;

  @NonNull
  public final MagicIndicator tabEbookTabs;

  @NonNull
  public final TextView tvEbookTabTitle;

  @NonNull
  public final ViewPager vpEbookTabs;

  private DialogEbookTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlyDialogBg, @NonNull MagicIndicator tabEbookTabs,
      @NonNull TextView tvEbookTabTitle, @NonNull ViewPager vpEbookTabs) {
    this.rootView = rootView;
    this.rlyDialogBg = rlyDialogBg;
    this.tabEbookTabs = tabEbookTabs;
    this.tvEbookTabTitle = tvEbookTabTitle;
    this.vpEbookTabs = vpEbookTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEbookTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEbookTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attachment is left to the addView call
    // below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ebook_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEbookTabBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding the id not found. For example, a layout without
    // vpEbookTabs passes the first two checks and reports R.id.vpEbookTabs by its resource name.
    missingId: {
      RelativeLayout rlyDialogBg = (RelativeLayout) rootView;

      id = R.id.tabEbookTabs;
      MagicIndicator tabEbookTabs = rootView.findViewById(id);
      if (tabEbookTabs == null) {
        break missingId;
      }

      id = R.id.tvEbookTabTitle;
      TextView tvEbookTabTitle = rootView.findViewById(id);
      if (tvEbookTabTitle == null) {
        break missingId;
      }

      id = R.id.vpEbookTabs;
      ViewPager vpEbookTabs = rootView.findViewById(id);
      if (vpEbookTabs == null) {
        break missingId;
      }

      return new DialogEbookTabBinding((RelativeLayout) rootView, rlyDialogBg, tabEbookTabs,
          tvEbookTabTitle, vpEbookTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
