package com.melrenia.des.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.melrenia.des.utils.DensityUtil;

/**
 * Title bar of the app's screens: a back button on the left, a centred title and, on the right,
 * either an icon button or a text button (both hidden until set). It builds its own children, so
 * layouts only declare the bar (id navbar) with its size; without an exact height it is 44dp
 * high. Back finishes the activity unless a {@link NavBarBackListener} is set. Written in Java so
 * Kotlin callers can use both the property form ({@code btnNavbarRight}, {@code title}) and the
 * getter form ({@code getBtnNavbarRight()}, {@code getTitle()}).
 */
public class NavigationBar extends FrameLayout {

    /** Called when the back button is tapped. */
    public interface NavBarBackListener {
        void onClickBack();
    }

    /** Called when the right icon or right text is tapped. */
    public interface NavBarRightBtnListener {
        void onClick();
    }

    private static final float BAR_HEIGHT_DP = 44f;

    private final ImageView ivNavbarBack;
    private final TextView tvNavbarTitle;
    private final ImageView btnNavbarRight;
    private final TextView tvNavbarRight;

    private NavBarBackListener backListener;
    private NavBarRightBtnListener rightBtnListener;

    public NavigationBar(@NonNull Context context) {
        this(context, null);
    }

    public NavigationBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(DensityUtil.INSTANCE.dp2px(BAR_HEIGHT_DP));
        int barHeight = DensityUtil.INSTANCE.dp2px(BAR_HEIGHT_DP);

        ivNavbarBack = new ImageView(context);
        ivNavbarBack.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int backPadding = DensityUtil.INSTANCE.dp2px(12f);
        ivNavbarBack.setPadding(backPadding, backPadding, backPadding, backPadding);
        ivNavbarBack.setImageResource(com.melrenia.des.R.mipmap.icon_back_gray_new);
        ivNavbarBack.setContentDescription("返回");
        addView(ivNavbarBack, new LayoutParams(barHeight, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        ivNavbarBack.setOnClickListener(v -> {
            if (backListener != null) {
                backListener.onClickBack();
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });

        tvNavbarTitle = new TextView(context);
        tvNavbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvNavbarTitle.setTextColor(0xFF333333);
        tvNavbarTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvNavbarTitle.setSingleLine(true);
        tvNavbarTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvNavbarTitle.setGravity(Gravity.CENTER);
        int titleMargin = barHeight + DensityUtil.INSTANCE.dp2px(16f);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleParams.leftMargin = titleMargin;
        titleParams.rightMargin = titleMargin;
        addView(tvNavbarTitle, titleParams);

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.HORIZONTAL);
        right.setGravity(Gravity.CENTER_VERTICAL);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        btnNavbarRight = new ImageView(context);
        btnNavbarRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        btnNavbarRight.setPadding(backPadding, backPadding, backPadding, backPadding);
        btnNavbarRight.setVisibility(GONE);
        right.addView(btnNavbarRight, new LinearLayout.LayoutParams(barHeight,
                LinearLayout.LayoutParams.MATCH_PARENT));

        tvNavbarRight = new TextView(context);
        tvNavbarRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvNavbarRight.setTextColor(0xFF333333);
        tvNavbarRight.setGravity(Gravity.CENTER);
        int textPadding = DensityUtil.INSTANCE.dp2px(15f);
        tvNavbarRight.setPadding(textPadding, 0, textPadding, 0);
        tvNavbarRight.setVisibility(GONE);
        right.addView(tvNavbarRight, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

        OnClickListener rightClick = v -> {
            if (rightBtnListener != null) rightBtnListener.onClick();
        };
        btnNavbarRight.setOnClickListener(rightClick);
        tvNavbarRight.setOnClickListener(rightClick);
    }

    public ImageView getIvNavbarBack() {
        return ivNavbarBack;
    }

    public TextView getTvNavbarTitle() {
        return tvNavbarTitle;
    }

    public ImageView getBtnNavbarRight() {
        return btnNavbarRight;
    }

    public TextView getTvNavbarRight() {
        return tvNavbarRight;
    }

    /** The bar itself, for taps on the whole bar. */
    public View getNavBarRoot() {
        return this;
    }

    public void setTitile(@Nullable String title) {
        tvNavbarTitle.setText(title == null ? "" : title);
    }

    @NonNull
    public String getTitle() {
        return tvNavbarTitle.getText().toString();
    }

    public void setTitileColor(@ColorRes int colorRes) {
        tvNavbarTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setBackIcon(@DrawableRes int iconRes) {
        ivNavbarBack.setImageResource(iconRes);
    }

    /** Padding around the back icon, in dp. */
    public void setBackIconPadding(float paddingDp) {
        int padding = DensityUtil.INSTANCE.dp2px(paddingDp);
        ivNavbarBack.setPadding(padding, padding, padding, padding);
    }

    /** Tints the back icon, e.g. white over a dark header image. */
    public void setBackColor(@ColorRes int colorRes) {
        ImageViewCompat.setImageTintList(ivNavbarBack,
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes)));
    }

    /** Background colour of the whole bar. */
    public void setNavBarBg(@ColorRes int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setNavBarBackListener(@Nullable NavBarBackListener listener) {
        backListener = listener;
    }

    public void setNavBarRightBtnListener(@Nullable NavBarRightBtnListener listener) {
        rightBtnListener = listener;
    }

    /** Shows the right icon button with a drawable resource. */
    public void setRightBtnIcon(@DrawableRes int iconRes) {
        btnNavbarRight.setImageResource(iconRes);
        btnNavbarRight.setVisibility(VISIBLE);
    }

    /** Shows the right icon button with a bitmap (e.g. an icon sent by a web page). */
    public void setRightBtnIcon(@Nullable Bitmap bitmap) {
        btnNavbarRight.setImageBitmap(bitmap);
        btnNavbarRight.setVisibility(VISIBLE);
    }

    /** Shows the right text button. */
    public void setRightBtnText(@Nullable String text) {
        tvNavbarRight.setText(text == null ? "" : text);
        tvNavbarRight.setVisibility(VISIBLE);
    }

    /** Hides both right buttons. */
    public void hideRight() {
        btnNavbarRight.setVisibility(GONE);
        tvNavbarRight.setVisibility(GONE);
    }
}
