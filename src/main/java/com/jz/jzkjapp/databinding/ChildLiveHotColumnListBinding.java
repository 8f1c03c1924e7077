/*
 * Connects the child_live_hot_column_list layout to typed view references. The two inflate methods
 * build the view tree from the layout resource, can add it to a parent, and then pass the root to
 * bind. bind looks up eight child views by id and gives them, with the root cast to
 * ConstraintLayout, to the private constructor. Callers then read the views through final public
 * fields and getRoot. Every reference is set once, and a missing view makes bind throw instead of
 * returning a partly filled binding.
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
import com.jz.jzkjapp.widget.view.BookImageView;
import com.jz.jzkjapp.widget.view.MusicPlayAnimView;
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout;
import com.jz.jzkjapp.widget.view.shape.ShapeTextView;

public final class ChildLiveHotColumnListBinding implements ViewBinding {
    /**
     * Holds the root of the inflated layout. It is private and exposed only through getRoot, so
     * the ViewBinding contract returns the concrete ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MusicPlayAnimView animChildLiveHotColumnListLabel;

    @NonNull
    public final ShapeTextView btnChildLiveHotColumnList;

    @NonNull
    public final BookImageView ivChildLiveHotColumnListCover;

    @NonNull
    public final ShapeLinearLayout sllChildLiveHotColumnListLabel;

    @NonNull
    public final TextView tvChildLiveHotColumnListDesc;

    @NonNull
    public final TextView tvChildLiveHotColumnListLabel;

    @NonNull
    public final TextView tvChildLiveHotColumnListTeacher;

    @NonNull
    public final TextView tvChildLiveHotColumnListTitle;

    /**
     * The constructor is private, so instances come only from bind, which has already found each
     * argument in the view tree.
     */
    private ChildLiveHotColumnListBinding(@NonNull ConstraintLayout rootView,
            @NonNull MusicPlayAnimView animChildLiveHotColumnListLabel,
            @NonNull ShapeTextView btnChildLiveHotColumnList,
            @NonNull BookImageView ivChildLiveHotColumnListCover,
            @NonNull ShapeLinearLayout sllChildLiveHotColumnListLabel,
            @NonNull TextView tvChildLiveHotColumnListDesc,
            @NonNull TextView tvChildLiveHotColumnListLabel,
            @NonNull TextView tvChildLiveHotColumnListTeacher,
            @NonNull TextView tvChildLiveHotColumnListTitle) {
        this.rootView = rootView;
        this.animChildLiveHotColumnListLabel = animChildLiveHotColumnListLabel;
        this.btnChildLiveHotColumnList = btnChildLiveHotColumnList;
        this.ivChildLiveHotColumnListCover = ivChildLiveHotColumnListCover;
        this.sllChildLiveHotColumnListLabel = sllChildLiveHotColumnListLabel;
        this.tvChildLiveHotColumnListDesc = tvChildLiveHotColumnListDesc;
        this.tvChildLiveHotColumnListLabel = tvChildLiveHotColumnListLabel;
        this.tvChildLiveHotColumnListTeacher = tvChildLiveHotColumnListTeacher;
        this.tvChildLiveHotColumnListTitle = tvChildLiveHotColumnListTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildLiveHotColumnListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root's layout_* attributes are
        // not resolved against a container. The caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildLiveHotColumnListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attaching, so the parent is used only to build
        // matching layout params. The addView below does the attaching, which means parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.child_live_hot_column_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a view is missing the exception is thrown while the
        // root is already inside the parent.
        return bind(root);
    }

    @NonNull
    public static ChildLiveHotColumnListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id in the shared variable before searching and breaks out of this
        // labelled block on null. After a break, id holds exactly the failing id: if the cover
        // image is absent, id is iv_child_live_hot_column_list_cover and the later views are never
        // searched.
        missingId: {
            id = R.id.anim_child_live_hot_column_list_label;
            MusicPlayAnimView animChildLiveHotColumnListLabel = rootView.findViewById(id);
            if (animChildLiveHotColumnListLabel == null) {
                break missingId;
            }

            id = R.id.btn_child_live_hot_column_list;
            ShapeTextView btnChildLiveHotColumnList = rootView.findViewById(id);
            if (btnChildLiveHotColumnList == null) {
                break missingId;
            }

            id = R.id.iv_child_live_hot_column_list_cover;
            BookImageView ivChildLiveHotColumnListCover = rootView.findViewById(id);
            if (ivChildLiveHotColumnListCover == null) {
                break missingId;
            }

            id = R.id.sll_child_live_hot_column_list_label;
            ShapeLinearLayout sllChildLiveHotColumnListLabel = rootView.findViewById(id);
            if (sllChildLiveHotColumnListLabel == null) {
                break missingId;
            }

            id = R.id.tv_child_live_hot_column_list_desc;
            TextView tvChildLiveHotColumnListDesc = rootView.findViewById(id);
            if (tvChildLiveHotColumnListDesc == null) {
                break missingId;
            }

            id = R.id.tv_child_live_hot_column_list_label;
            TextView tvChildLiveHotColumnListLabel = rootView.findViewById(id);
            if (tvChildLiveHotColumnListLabel == null) {
                break missingId;
            }

            id = R.id.tv_child_live_hot_column_list_teacher;
            TextView tvChildLiveHotColumnListTeacher = rootView.findViewById(id);
            if (tvChildLiveHotColumnListTeacher == null) {
                break missingId;
            }

            id = R.id.tv_child_live_hot_column_list_title;
            TextView tvChildLiveHotColumnListTitle = rootView.findViewById(id);
            if (tvChildLiveHotColumnListTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast assumes the layout's root
            // element is a ConstraintLayout and throws ClassCastException otherwise.
            return new ChildLiveHotColumnListBinding((ConstraintLayout) rootView,
                    animChildLiveHotColumnListLabel, btnChildLiveHotColumnList,
                    ivChildLiveHotColumnListCover, sllChildLiveHotColumnListLabel,
                    tvChildLiveHotColumnListDesc, tvChildLiveHotColumnListLabel,
                    tvChildLiveHotColumnListTeacher, tvChildLiveHotColumnListTitle);
        }
        // Turns the failing numeric id into its full resource name, so the exception message says
        // which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
