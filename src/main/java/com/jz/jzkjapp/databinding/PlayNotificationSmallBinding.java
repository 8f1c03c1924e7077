/*
 * Wraps the play_notification_small layout, either inflating it or binding an existing view tree,
 * and keeps its LinearLayout root plus two ImageButtons, an ImageView and a TextView as final
 * fields. Both inflate overloads delegate to bind, which looks each view up by id in a fixed order
 * and throws on the first one absent. Because the constructor is private and called only after all
 * four lookups succeed, an instance always holds four non-null children.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class PlayNotificationSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibPlayNotificationNext;

  @NonNull
  public final ImageButton ibPlayNotificationPlayOrStop;

  @NonNull
  public final ImageView ivPlayNotificationClose;

  @NonNull
  public final TextView tvPlayNotificationName;

  private PlayNotificationSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibPlayNotificationNext, @NonNull ImageButton ibPlayNotificationPlayOrStop,
      @NonNull ImageView ivPlayNotificationClose, @NonNull TextView tvPlayNotificationName) {
    this.rootView = rootView;
    this.ibPlayNotificationNext = ibPlayNotificationNext;
    this.ibPlayNotificationPlayOrStop = ibPlayNotificationPlayOrStop;
    this.ivPlayNotificationClose = ivPlayNotificationClose;
    this.tvPlayNotificationName = tvPlayNotificationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayNotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayNotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent is false so inflate returns the
    // layout root that bind needs, and attaching happens below.
    View root = inflater.inflate(R.layout.play_notification_small, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayNotificationSmallBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Lookup order is next, play-or-stop, close, name; id is updated before each lookup, so the
    // message names the earliest missing one, e.g. with both close and name absent it reports
    // iv_play_notification_close.
    missingId: {
      id = R.id.ib_play_notification_next;
      ImageButton ibPlayNotificationNext = rootView.findViewById(id);
      if (ibPlayNotificationNext == null) {
        break missingId;
      }

      id = R.id.ib_play_notification_play_or_stop;
      ImageButton ibPlayNotificationPlayOrStop = rootView.findViewById(id);
      if (ibPlayNotificationPlayOrStop == null) {
        break missingId;
      }

      id = R.id.iv_play_notification_close;
      ImageView ivPlayNotificationClose = rootView.findViewById(id);
      if (ivPlayNotificationClose == null) {
        break missingId;
      }

      id = R.id.tv_play_notification_name;
      TextView tvPlayNotificationName = rootView.findViewById(id);
      if (tvPlayNotificationName == null) {
        break missingId;
      }

      // findViewById searches the root's whole subtree, so these views may sit at any depth; the
      // root itself must be a LinearLayout for this cast.
      return new PlayNotificationSmallBinding((LinearLayout) rootView, ibPlayNotificationNext,
          ibPlayNotificationPlayOrStop, ivPlayNotificationClose, tvPlayNotificationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
