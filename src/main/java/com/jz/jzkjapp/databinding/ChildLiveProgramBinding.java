/*
 * Connects the child_live_program layout, whose root is a CardView, to typed references for six
 * child views: a button, a cover image and four text views. inflate builds the tree from the
 * resource, adds it to a parent if asked, and hands the root to bind. bind resolves each child by
 * id before calling the private constructor, so a returned binding never holds a null view. A
 * missing id ends in a NullPointerException that names the resource.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.shape.ShapeTextView;

public final class ChildLiveProgramBinding implements ViewBinding {
    /**
     * Typed as CardView because bind casts the inflated root to that class. getRoot returns it
     * without any further cast.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ShapeTextView btnChildLiveProgram;

    @NonNull
    public final ImageView ivChildLiveProgramCover;

    @NonNull
    public final TextView tvChildLiveProgramDate;

    @NonNull
    public final TextView tvChildLiveProgramDesc;

    @NonNull
    public final TextView tvChildLiveProgramTeacher;

    @NonNull
    public final TextView tvChildLiveProgramTitle;

    /**
     * The constructor is private. bind is the only caller, and it passes views it has already
     * checked for null.
     */
    private ChildLiveProgramBinding(@NonNull CardView rootView,
            @NonNull ShapeTextView btnChildLiveProgram, @NonNull ImageView ivChildLiveProgramCover,
            @NonNull TextView tvChildLiveProgramDate, @NonNull TextView tvChildLiveProgramDesc,
            @NonNull TextView tvChildLiveProgramTeacher, @NonNull TextView tvChildLiveProgramTitle) {
        this.rootView = rootView;
        this.btnChildLiveProgram = btnChildLiveProgram;
        this.ivChildLiveProgramCover = ivChildLiveProgramCover;
        this.tvChildLiveProgramDate = tvChildLiveProgramDate;
        this.tvChildLiveProgramDesc = tvChildLiveProgramDesc;
        this.tvChildLiveProgramTeacher = tvChildLiveProgramTeacher;
        this.tvChildLiveProgramTitle = tvChildLiveProgramTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildLiveProgramBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller decides where getRoot() is placed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildLiveProgramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater does not attach the view itself. The explicit addView then
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.child_live_program, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildLiveProgramBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order. The first null breaks out of the block with id still set to
        // that view's id, so only the first missing view is reported; with no button, for example,
        // none of the later five views is searched.
        missingId: {
            id = R.id.btn_child_live_program;
            ShapeTextView btnChildLiveProgram = rootView.findViewById(id);
            if (btnChildLiveProgram == null) {
                break missingId;
            }

            id = R.id.iv_child_live_program_cover;
            ImageView ivChildLiveProgramCover = rootView.findViewById(id);
            if (ivChildLiveProgramCover == null) {
                break missingId;
            }

            id = R.id.tv_child_live_program_date;
            TextView tvChildLiveProgramDate = rootView.findViewById(id);
            if (tvChildLiveProgramDate == null) {
                break missingId;
            }

            id = R.id.tv_child_live_program_desc;
            TextView tvChildLiveProgramDesc = rootView.findViewById(id);
            if (tvChildLiveProgramDesc == null) {
                break missingId;
            }

            id = R.id.tv_child_live_program_teacher;
            TextView tvChildLiveProgramTeacher = rootView.findViewById(id);
            if (tvChildLiveProgramTeacher == null) {
                break missingId;
            }

            id = R.id.tv_child_live_program_title;
            TextView tvChildLiveProgramTitle = rootView.findViewById(id);
            if (tvChildLiveProgramTitle == null) {
                break missingId;
            }

            // All six views were found. If the layout's root element is not a CardView, this cast
            // throws ClassCastException.
            return new ChildLiveProgramBinding((CardView) rootView, btnChildLiveProgram,
                    ivChildLiveProgramCover, tvChildLiveProgramDate, tvChildLiveProgramDesc,
                    tvChildLiveProgramTeacher, tvChildLiveProgramTitle);
        }
        // getResourceName turns the numeric id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
