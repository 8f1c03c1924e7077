/*
 * Binds the views of the dialog_play_list layout: a CardView, a PlayListView, a text view and one
 * plain View under a LinearLayout root. The inflate methods inflate the layout and call bind. bind
 * checks each view by ID in a fixed order and returns the binding, or throws naming the first ID
 * it could not find.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.PlayListView;

public final class DialogPlayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDialogPlayListClose;

  @NonNull
  public final PlayListView rlvPlayList;

  @NonNull
  public final TextView tvPlayListTitle;

  /**
   * Typed as plain View, so any kind of view carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewDialogPlayList;

  private DialogPlayListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvDialogPlayListClose, @NonNull PlayListView rlvPlayList,
      @NonNull TextView tvPlayListTitle, @NonNull View viewDialogPlayList) {
    this.rootView = rootView;
    this.cvDialogPlayListClose = cvDialogPlayListClose;
    this.rlvPlayList = rlvPlayList;
    this.tvPlayListTitle = tvPlayListTitle;
    this.viewDialogPlayList = viewDialogPlayList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayListBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break reports the exact missing view. Example: with
    // rlv_play_list absent, the close card is found, id is left as R.id.rlv_play_list, and the
    // title and view lookups are skipped.
    missingId: {
      id = R.id.cv_dialog_play_list_close;
      CardView cvDialogPlayListClose = rootView.findViewById(id);
      if (cvDialogPlayListClose == null) {
        break missingId;
      }

      id = R.id.rlv_play_list;
      // The result is cast to PlayListView, so a view with this ID but another class throws
      // ClassCastException.
      PlayListView rlvPlayList = rootView.findViewById(id);
      if (rlvPlayList == null) {
        break missingId;
      }

      id = R.id.tv_play_list_title;
      TextView tvPlayListTitle = rootView.findViewById(id);
      if (tvPlayListTitle == null) {
        break missingId;
      }

      id = R.id.view_dialog_play_list;
      View viewDialogPlayList = rootView.findViewById(id);
      if (viewDialogPlayList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogPlayListBinding((LinearLayout) rootView, cvDialogPlayListClose, rlvPlayList,
          tvPlayListTitle, viewDialogPlayList);
    }
    // getResourceName maps the numeric ID to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
