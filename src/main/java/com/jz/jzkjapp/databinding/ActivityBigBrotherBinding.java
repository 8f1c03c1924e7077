/*
 * Binds the views of the activity_big_brother layout to typed fields so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind finds thirteen views by id in a fixed order and throws on the first
 * one absent. Only bind reaches the private constructor, so each instance holds a non-null
 * reference in every field, fixed for its lifetime.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.vip.JzVipTitleBar;
import com.melrenia.des.views.FixWebView;

public final class ActivityBigBrotherBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, whose narrowed RelativeLayout return type spares callers
   * a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bigBrotherFl;

  @NonNull
  public final RecyclerView bigBrotherRv;

  @NonNull
  public final TextView bookNumTv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final FixWebView introduceWebView;

  @NonNull
  public final JzVipTitleBar jzVipTitleBar;

  @NonNull
  public final ImageView leftAvatarIv;

  @NonNull
  public final ImageView leftCoverIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout peopleLl;

  @NonNull
  public final TextView peopleNumTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so that bind is the only way to build an instance, and bind passes each view only
   * after its lookup returned non-null.
   */
  private ActivityBigBrotherBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bigBrotherFl, @NonNull RecyclerView bigBrotherRv,
      @NonNull TextView bookNumTv, @NonNull TextView desTv, @NonNull ImageView imageView4,
      @NonNull FixWebView introduceWebView, @NonNull JzVipTitleBar jzVipTitleBar,
      @NonNull ImageView leftAvatarIv, @NonNull ImageView leftCoverIv, @NonNull TextView nameTv,
      @NonNull LinearLayout peopleLl, @NonNull TextView peopleNumTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bigBrotherFl = bigBrotherFl;
    this.bigBrotherRv = bigBrotherRv;
    this.bookNumTv = bookNumTv;
    this.desTv = desTv;
    this.imageView4 = imageView4;
    this.introduceWebView = introduceWebView;
    this.jzVipTitleBar = jzVipTitleBar;
    this.leftAvatarIv = leftAvatarIv;
    this.leftCoverIv = leftCoverIv;
    this.nameTv = nameTv;
    this.peopleLl = peopleLl;
    this.peopleNumTv = peopleNumTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigBrotherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no LayoutParams are built for the root, so its layout_ attributes take
    // effect only once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigBrotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, not parent, which bind needs
    // to cast; parent still supplies that root's LayoutParams. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_big_brother, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigBrotherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this fixed order, so with several views absent the first one here is
    // reported: if des_tv and title_tv are both missing, the break at des_tv leaves id at
    // R.id.des_tv.
    missingId: {
      id = R.id.big_brother_fl;
      // findViewById checks rootView and all its descendants; a view found with this id but of
      // another class fails the implicit cast with ClassCastException rather than the missing-view
      // error.
      FrameLayout bigBrotherFl = rootView.findViewById(id);
      if (bigBrotherFl == null) {
        break missingId;
      }

      id = R.id.big_brother_rv;
      RecyclerView bigBrotherRv = rootView.findViewById(id);
      if (bigBrotherRv == null) {
        break missingId;
      }

      id = R.id.book_num_tv;
      TextView bookNumTv = rootView.findViewById(id);
      if (bookNumTv == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.introduce_web_view;
      FixWebView introduceWebView = rootView.findViewById(id);
      if (introduceWebView == null) {
        break missingId;
      }

      id = R.id.jz_vip_title_bar;
      JzVipTitleBar jzVipTitleBar = rootView.findViewById(id);
      if (jzVipTitleBar == null) {
        break missingId;
      }

      id = R.id.left_avatar_iv;
      ImageView leftAvatarIv = rootView.findViewById(id);
      if (leftAvatarIv == null) {
        break missingId;
      }

      id = R.id.left_cover_iv;
      ImageView leftCoverIv = rootView.findViewById(id);
      if (leftCoverIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.people_ll;
      LinearLayout peopleLl = rootView.findViewById(id);
      if (peopleLl == null) {
        break missingId;
      }

      id = R.id.people_num_tv;
      TextView peopleNumTv = rootView.findViewById(id);
      if (peopleNumTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityBigBrotherBinding((RelativeLayout) rootView, bigBrotherFl, bigBrotherRv,
          bookNumTv, desTv, imageView4, introduceWebView, jzVipTitleBar, leftAvatarIv, leftCoverIv,
          nameTv, peopleLl, peopleNumTv, titleTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message ends in, for example, id/des_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
