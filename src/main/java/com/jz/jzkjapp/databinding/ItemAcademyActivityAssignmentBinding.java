/*
 * Gives typed access to the four TextViews of the item_academy_activity_assignment layout under a
 * ConstraintLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * looks up the button, description, label and title views in that order. It throws on the first id
 * it cannot find, and otherwise passes all four views to the private constructor. The binding
 * holds only these references.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;

/**
 * The fields are final, so the binding keeps the views found at bind time even if the layout's
 * children are later replaced.
 */
public final class ItemAcademyActivityAssignmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemAcademyActivityAssignmentBtn;

  @NonNull
  public final TextView tvItemAcademyActivityAssignmentDesc;

  @NonNull
  public final TextView tvItemAcademyActivityAssignmentLabel;

  @NonNull
  public final TextView tvItemAcademyActivityAssignmentTitle;

  /**
   * Private, so each instance comes from bind with all four TextViews confirmed present.
   */
  private ItemAcademyActivityAssignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemAcademyActivityAssignmentBtn,
      @NonNull TextView tvItemAcademyActivityAssignmentDesc,
      @NonNull TextView tvItemAcademyActivityAssignmentLabel,
      @NonNull TextView tvItemAcademyActivityAssignmentTitle) {
    this.rootView = rootView;
    this.tvItemAcademyActivityAssignmentBtn = tvItemAcademyActivityAssignmentBtn;
    this.tvItemAcademyActivityAssignmentDesc = tvItemAcademyActivityAssignmentDesc;
    this.tvItemAcademyActivityAssignmentLabel = tvItemAcademyActivityAssignmentLabel;
    this.tvItemAcademyActivityAssignmentTitle = tvItemAcademyActivityAssignmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcademyActivityAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes are not converted into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcademyActivityAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root for that container without attaching it. The call
    // then returns the item root, not parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.item_academy_activity_assignment, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcademyActivityAssignmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If several ids are absent, the exception names the earliest. With both desc and title
      // missing, the message names tv_item_academy_activity_assignment_desc.
      id = R.id.tv_item_academy_activity_assignment_btn;
      TextView tvItemAcademyActivityAssignmentBtn = rootView.findViewById(id);
      if (tvItemAcademyActivityAssignmentBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_academy_activity_assignment_desc;
      TextView tvItemAcademyActivityAssignmentDesc = rootView.findViewById(id);
      if (tvItemAcademyActivityAssignmentDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_academy_activity_assignment_label;
      TextView tvItemAcademyActivityAssignmentLabel = rootView.findViewById(id);
      if (tvItemAcademyActivityAssignmentLabel == null) {
        break missingId;
      }

      id = R.id.tv_item_academy_activity_assignment_title;
      TextView tvItemAcademyActivityAssignmentTitle = rootView.findViewById(id);
      if (tvItemAcademyActivityAssignmentTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all four lookups succeed. A root of another
      // type therefore fails with ClassCastException only when no view is missing.
      return new ItemAcademyActivityAssignmentBinding((ConstraintLayout) rootView,
          tvItemAcademyActivityAssignmentBtn, tvItemAcademyActivityAssignmentDesc,
          tvItemAcademyActivityAssignmentLabel, tvItemAcademyActivityAssignmentTitle);
    }
    // Reached only through a break, so id holds the first absent view's id. getResourceName gives
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
