/*
 * Binds the dialog_svga_anim layout, a RelativeLayout root with one SVGAImageView, and bind either
 * returns the binding or throws, naming svgaView's ID when that view is absent.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jz.jzkjapp.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogSvgaAnimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding only holds the player view; loading and starting an animation on it is left to
   * callers.
   */
  @NonNull
  public final SVGAImageView svgaView;

  private DialogSvgaAnimBinding(@NonNull RelativeLayout rootView, @NonNull SVGAImageView svgaView) {
    this.rootView = rootView;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSvgaAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSvgaAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand so that bind sees the inflated root. A null parent with
    // attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.dialog_svga_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSvgaAnimBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block holds a single lookup. A missing svgaView breaks out with id set, and the message
    // then ends with :id/svgaView.
    missingId: {
      id = R.id.svgaView;
      SVGAImageView svgaView = rootView.findViewById(id);
      if (svgaView == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a non-RelativeLayout root with the
      // view present throws ClassCastException here.
      return new DialogSvgaAnimBinding((RelativeLayout) rootView, svgaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
