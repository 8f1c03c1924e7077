/*
 * Gives typed access to the five views with IDs in the activity_about layout, whose root must be a
 * RelativeLayout. Both inflate methods end in bind, which finds each view by ID, throws naming the
 * first ID not found, and otherwise passes all five to the private constructor.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * A view binding for the activity_about layout file. Provides direct, type-safe access to the views
 * of the root element and all views that have {@code android:id}s.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAboutLogo;

  @NonNull
  public final TextView tvAboutPrivacyAgreement;

  @NonNull
  public final TextView tvAboutUserAgreement;

  @NonNull
  public final TextView tvAboutVersion;

  @NonNull
  public final TextView tvAccountCancellation;

  // Only bind calls this, so every field is non-null once an instance exists.
  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAboutLogo,
      @NonNull TextView tvAboutPrivacyAgreement, @NonNull TextView tvAboutUserAgreement,
      @NonNull TextView tvAboutVersion, @NonNull TextView tvAccountCancellation) {
    this.rootView = rootView;
    this.ivAboutLogo = ivAboutLogo;
    this.tvAboutPrivacyAgreement = tvAboutPrivacyAgreement;
    this.tvAboutUserAgreement = tvAboutUserAgreement;
    this.tvAboutVersion = tvAboutVersion;
    this.tvAccountCancellation = tvAccountCancellation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the caller attaches
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which
    // bind needs; attaching, if asked, is then done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, so if both tv_about_version and tv_account_cancellation are
      // absent the message names tv_about_version.
      id = R.id.iv_about_logo;
      ImageView ivAboutLogo = rootView.findViewById(id);
      if (ivAboutLogo == null) {
        break missingId;
      }

      id = R.id.tv_about_privacy_agreement;
      TextView tvAboutPrivacyAgreement = rootView.findViewById(id);
      if (tvAboutPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_about_user_agreement;
      TextView tvAboutUserAgreement = rootView.findViewById(id);
      if (tvAboutUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_about_version;
      TextView tvAboutVersion = rootView.findViewById(id);
      if (tvAboutVersion == null) {
        break missingId;
      }

      id = R.id.tv_account_cancellation;
      TextView tvAccountCancellation = rootView.findViewById(id);
      if (tvAccountCancellation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all five views
      // were found.
      return new ActivityAboutBinding((RelativeLayout) rootView, ivAboutLogo,
          tvAboutPrivacyAgreement, tvAboutUserAgreement, tvAboutVersion, tvAccountCancellation);
    }
    // Reached only by break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
