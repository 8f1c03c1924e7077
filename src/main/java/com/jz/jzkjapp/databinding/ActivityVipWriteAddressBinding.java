/*
 * Binds the activity_vip_write_address layout to sixteen typed view fields. inflate turns the
 * layout resource into a view tree and passes its root to bind. bind looks each required view up
 * by ID in a fixed order and stops at the first one missing; otherwise it builds the binding with
 * the root cast to LinearLayout. The field types come from these lookups: avatarTv is an
 * ImageView, and receiveAddressEt, receiveNameTv and receivePhoneTv are EditText views. The object
 * keeps only final references and does no lookups after construction.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

public final class ActivityVipWriteAddressBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot with the LinearLayout type that bind's cast enforces.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressConfirmTv;

  @NonNull
  public final LinearLayout avatarLl;

  @NonNull
  public final ImageView avatarTv;

  @NonNull
  public final ImageView clearAddressIv;

  @NonNull
  public final TextView countPeopleTv;

  @NonNull
  public final TextView detailAddressTipsTv;

  /**
   * Typed as plain View, so any view with R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final LinearLayout readCountLl;

  @NonNull
  public final EditText receiveAddressEt;

  @NonNull
  public final TextView receiveAreaTv;

  @NonNull
  public final LinearLayout receiveInfoLl;

  /**
   * An EditText, like receivePhoneTv and receiveAddressEt, so its text can be edited by the user.
   */
  @NonNull
  public final EditText receiveNameTv;

  @NonNull
  public final EditText receivePhoneTv;

  @NonNull
  public final LinearLayout stepLl;

  /**
   * Only bind calls this, and only after all sixteen views are found, so no field is ever null.
   */
  private ActivityVipWriteAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressConfirmTv, @NonNull LinearLayout avatarLl,
      @NonNull ImageView avatarTv, @NonNull ImageView clearAddressIv,
      @NonNull TextView countPeopleTv, @NonNull TextView detailAddressTipsTv,
      @NonNull View divider, @NonNull TextView nameTv, @NonNull TextView protocolTv,
      @NonNull LinearLayout readCountLl, @NonNull EditText receiveAddressEt,
      @NonNull TextView receiveAreaTv, @NonNull LinearLayout receiveInfoLl,
      @NonNull EditText receiveNameTv, @NonNull EditText receivePhoneTv,
      @NonNull LinearLayout stepLl) {
    this.rootView = rootView;
    this.addressConfirmTv = addressConfirmTv;
    this.avatarLl = avatarLl;
    this.avatarTv = avatarTv;
    this.clearAddressIv = clearAddressIv;
    this.countPeopleTv = countPeopleTv;
    this.detailAddressTipsTv = detailAddressTipsTv;
    this.divider = divider;
    this.nameTv = nameTv;
    this.protocolTv = protocolTv;
    this.readCountLl = readCountLl;
    this.receiveAddressEt = receiveAddressEt;
    this.receiveAreaTv = receiveAreaTv;
    this.receiveInfoLl = receiveInfoLl;
    this.receiveNameTv = receiveNameTv;
    this.receivePhoneTv = receivePhoneTv;
    this.stepLl = stepLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipWriteAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipWriteAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; attaching, if asked,
    // happens through addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_vip_write_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each view with findViewById, which checks rootView itself as well as its descendants. It
   * throws NullPointerException for the first missing ID, or ClassCastException from the cast if
   * the root is not a LinearLayout.
   */
  @NonNull
  public static ActivityVipWriteAddressBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path knows which ID failed.
    int id;
    // Each failed check breaks out of this labeled block, and only a complete set reaches the
    // return inside it, so the code after the block is the failure path.
    missingId: {
      id = R.id.address_confirm_tv;
      TextView addressConfirmTv = rootView.findViewById(id);
      if (addressConfirmTv == null) {
        break missingId;
      }

      id = R.id.avatar_ll;
      LinearLayout avatarLl = rootView.findViewById(id);
      if (avatarLl == null) {
        break missingId;
      }

      id = R.id.avatar_tv;
      ImageView avatarTv = rootView.findViewById(id);
      if (avatarTv == null) {
        break missingId;
      }

      id = R.id.clear_address_iv;
      ImageView clearAddressIv = rootView.findViewById(id);
      if (clearAddressIv == null) {
        break missingId;
      }

      id = R.id.count_people_tv;
      TextView countPeopleTv = rootView.findViewById(id);
      if (countPeopleTv == null) {
        break missingId;
      }

      id = R.id.detail_address_tips_tv;
      TextView detailAddressTipsTv = rootView.findViewById(id);
      if (detailAddressTipsTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.protocol_tv;
      TextView protocolTv = rootView.findViewById(id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.read_count_ll;
      LinearLayout readCountLl = rootView.findViewById(id);
      if (readCountLl == null) {
        break missingId;
      }

      id = R.id.receive_address_et;
      EditText receiveAddressEt = rootView.findViewById(id);
      if (receiveAddressEt == null) {
        break missingId;
      }

      id = R.id.receive_area_tv;
      TextView receiveAreaTv = rootView.findViewById(id);
      if (receiveAreaTv == null) {
        break missingId;
      }

      id = R.id.receive_info_ll;
      LinearLayout receiveInfoLl = rootView.findViewById(id);
      if (receiveInfoLl == null) {
        break missingId;
      }

      id = R.id.receive_name_tv;
      EditText receiveNameTv = rootView.findViewById(id);
      if (receiveNameTv == null) {
        break missingId;
      }

      id = R.id.receive_phone_tv;
      EditText receivePhoneTv = rootView.findViewById(id);
      if (receivePhoneTv == null) {
        break missingId;
      }

      id = R.id.step_ll;
      LinearLayout stepLl = rootView.findViewById(id);
      if (stepLl == null) {
        break missingId;
      }

      return new ActivityVipWriteAddressBinding((LinearLayout) rootView, addressConfirmTv, avatarLl,
          avatarTv, clearAddressIv, countPeopleTv, detailAddressTipsTv, divider, nameTv,
          protocolTv, readCountLl, receiveAddressEt, receiveAreaTv, receiveInfoLl, receiveNameTv,
          receivePhoneTv, stepLl);
    }
    // Example: with the first twelve views present and receive_info_ll absent, id is
    // R.id.receive_info_ll here and its package:type/entry name goes into the message, while
    // receive_name_tv, receive_phone_tv and step_ll are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
