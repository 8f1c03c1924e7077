/*
 * Binds the fragment_my_question layout, a RefreshLayout root holding one RecyclerView, through
 * the same inflate-then-bind path as the other bindings here.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.jz.jzkjapp.widget.view.RefreshLayout;

public final class FragmentMyQuestionBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final RefreshLayout refreshMyQuestion;

  @NonNull
  public final RecyclerView rlvMyQuestion;

  /**
   * rootView and refreshMyQuestion receive the same object from bind.
   */
  private FragmentMyQuestionBinding(@NonNull RefreshLayout rootView,
      @NonNull RefreshLayout refreshMyQuestion, @NonNull RecyclerView rlvMyQuestion) {
    this.rootView = rootView;
    this.refreshMyQuestion = refreshMyQuestion;
    this.rlvMyQuestion = rlvMyQuestion;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyQuestionBinding bind(@NonNull View rootView) {
    // The root doubles as this field, so it needs no id lookup; a root of another class fails here
    // with ClassCastException before the list check.
    RefreshLayout refreshMyQuestion = (RefreshLayout) rootView;

    // rlv_my_question is the only id bind must find.
    int id = R.id.rlv_my_question;
    RecyclerView rlvMyQuestion = (RecyclerView) rootView.findViewById(id);
    if (rlvMyQuestion == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast a second time for the rootView argument; both casts yield the same object.
    return new FragmentMyQuestionBinding((RefreshLayout) rootView, refreshMyQuestion,
        rlvMyQuestion);
  }
}
