/*
 * Inflates or wraps the activity_academy_main layout and keeps final references to its
 * LinearLayout root and seven child views. The children are a FrameLayout, a RadioGroup with three
 * RadioButtons, a RelativeLayout and a TextView. Each RadioButton and the RadioGroup is looked up
 * by its own id, so a caller can reach any button without going through the group. Both inflate
 * overloads pass through bind, which checks the ids in order, throws on the first miss, and only
 * then builds the instance.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityAcademyMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAcademyMain;

  @NonNull
  public final RadioButton rbtAcademyMainHome;

  @NonNull
  public final RadioButton rbtAcademyMainMine;

  @NonNull
  public final RadioButton rbtAcademyMainNote;

  @NonNull
  public final RadioGroup rgAcademyMainTab;

  /**
   * Bound to the id rly_home_gotomsglist; renaming this field does not change which view bind
   * finds.
   */
  @NonNull
  public final RelativeLayout rlyHomeGotoMsglist;

  @NonNull
  public final TextView tvHomeMsgUnread;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private ActivityAcademyMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAcademyMain, @NonNull RadioButton rbtAcademyMainHome,
      @NonNull RadioButton rbtAcademyMainMine, @NonNull RadioButton rbtAcademyMainNote,
      @NonNull RadioGroup rgAcademyMainTab, @NonNull RelativeLayout rlyHomeGotoMsglist,
      @NonNull TextView tvHomeMsgUnread) {
    this.rootView = rootView;
    this.flAcademyMain = flAcademyMain;
    this.rbtAcademyMainHome = rbtAcademyMainHome;
    this.rbtAcademyMainMine = rbtAcademyMainMine;
    this.rbtAcademyMainNote = rbtAcademyMainNote;
    this.rgAcademyMainTab = rgAcademyMainTab;
    this.rlyHomeGotoMsglist = rlyHomeGotoMsglist;
    this.tvHomeMsgUnread = tvHomeMsgUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcademyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcademyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_academy_main, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent is not allowed, since addView is then called
      // on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcademyMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Example: if the FrameLayout and the home button exist but the mine button is missing, id
    // holds R.id.rbt_academy_main_mine when the block is left, and the five later views are never
    // looked up.
    missingId: {
      id = R.id.fl_academy_main;
      FrameLayout flAcademyMain = rootView.findViewById(id);
      if (flAcademyMain == null) {
        break missingId;
      }

      id = R.id.rbt_academy_main_home;
      RadioButton rbtAcademyMainHome = rootView.findViewById(id);
      if (rbtAcademyMainHome == null) {
        break missingId;
      }

      id = R.id.rbt_academy_main_mine;
      RadioButton rbtAcademyMainMine = rootView.findViewById(id);
      if (rbtAcademyMainMine == null) {
        break missingId;
      }

      id = R.id.rbt_academy_main_note;
      RadioButton rbtAcademyMainNote = rootView.findViewById(id);
      if (rbtAcademyMainNote == null) {
        break missingId;
      }

      id = R.id.rg_academy_main_tab;
      RadioGroup rgAcademyMainTab = rootView.findViewById(id);
      if (rgAcademyMainTab == null) {
        break missingId;
      }

      id = R.id.rly_home_gotomsglist;
      RelativeLayout rlyHomeGotoMsglist = rootView.findViewById(id);
      if (rlyHomeGotoMsglist == null) {
        break missingId;
      }

      id = R.id.tv_home_msg_unread;
      TextView tvHomeMsgUnread = rootView.findViewById(id);
      if (tvHomeMsgUnread == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityAcademyMainBinding((LinearLayout) rootView, flAcademyMain,
          rbtAcademyMainHome, rbtAcademyMainMine, rbtAcademyMainNote, rgAcademyMainTab,
          rlyHomeGotoMsglist, tvHomeMsgUnread);
    }
    // The message names only the first missing id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
