/*
 * Binds the layout_live_act_entrance_image layout, a page indicator and a ViewPager2, directly
 * into a caller-supplied parent. inflate adds the layout's content to the parent during inflation
 * and then binds the parent itself, so getRoot returns that parent rather than a separate layout
 * root. bind finds the indicator and then the pager, throwing with the first missing id.
 */
package com.jz.jzkjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jz.jzkjapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("all")
public final class LayoutLiveActEntranceImageBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view was passed to bind, which after inflate is
     * the parent ViewGroup.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final MagicIndicator indicatorLiveActEntranceImage;

    @NonNull
    public final ViewPager2 vpLiveActEntranceImage;

    private LayoutLiveActEntranceImageBinding(@NonNull View rootView, @NonNull MagicIndicator indicatorLiveActEntranceImage, @NonNull ViewPager2 vpLiveActEntranceImage) {
        this.rootView = rootView;
        this.indicatorLiveActEntranceImage = indicatorLiveActEntranceImage;
        this.vpLiveActEntranceImage = vpLiveActEntranceImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Only a two-argument form exists: a parent is mandatory, and the content always goes into it.
     */
    @NonNull
    public static LayoutLiveActEntranceImageBinding inflate(@NonNull LayoutInflater inflater,
                                                            @NonNull ViewGroup parent) {
        // Rejects a null parent explicitly, since with no parent the content would never be
        // attached to anything bind could search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
        // parent, so both views become findable under it.
        inflater.inflate(R.layout.layout_live_act_entrance_image, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutLiveActEntranceImageBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup. If indicator_live_act_entrance_image is absent, the pager
        // is never searched and the message names the indicator.
        missingId:
        {
            id = R.id.indicator_live_act_entrance_image;
            MagicIndicator indicatorLiveActEntranceImage = rootView.findViewById(id);
            if (indicatorLiveActEntranceImage != null) {
                id = R.id.vp_live_act_entrance_image;
                ViewPager2 vpLiveActEntranceImage = rootView.findViewById(id);
                if (vpLiveActEntranceImage != null) {
                    // No cast is applied to rootView, so any view type can be bound as long as
                    // both children are found under it.
                    return new LayoutLiveActEntranceImageBinding(rootView, indicatorLiveActEntranceImage, vpLiveActEntranceImage);
                }
            }
        }
        // Builds the message from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
