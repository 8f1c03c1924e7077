// Stand-in for Android-PickerView (com.bigkoo.pickerview): the dialog that hosts a picker.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

/**
 * A bottom dialog whose content is the picker layout: the custom layout given with setLayoutRes
 * (then passed to its CustomListener) or a default one with cancel/confirm texts. Wheels are found
 * in it by their ids (year, month, day, hour, min, second; options1..3).
 */
public abstract class BasePickerView {

    protected final PickerOptions options;
    protected final Context context;
    private final FrameLayout rootView;
    private final FrameLayout contentContainer;
    private Dialog dialog;
    private OnDismissListener onDismissListener;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        rootView = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setBackgroundColor(Color.WHITE);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        View content;
        if (options.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
        } else {
            content = defaultLayout();
        }
        contentContainer.addView(content);
        if (options.customListener != null) options.customListener.customLayout(content);
    }

    private View defaultLayout() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        FrameLayout bar = new FrameLayout(context);
        int pad = (int) (16 * density);
        TextView cancel = new TextView(context);
        cancel.setText(options.textContentCancel);
        cancel.setTextColor(options.textColorCancel);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        bar.addView(cancel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        TextView submit = new TextView(context);
        submit.setText(options.textContentConfirm);
        submit.setTextColor(options.textColorConfirm);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        bar.addView(submit, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        column.addView(bar);
        column.addView(defaultWheels(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return column;
    }

    /** The wheel row of the default layout, with the ids the picker looks up. */
    protected abstract View defaultWheels();

    /** A wheel with the given id name, for the default layout. */
    protected WheelView newWheel(String idName) {
        WheelView wheel = new WheelView(context);
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        if (id != 0) wheel.setId(id);
        wheel.setTag(idName);
        return wheel;
    }

    /** The view with id {@code name} in the picker layout, or null. */
    protected View findByName(String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        View view = id != 0 ? contentContainer.findViewById(id) : null;
        return view != null ? view : contentContainer.findViewWithTag(name);
    }

    /** Applies the text, colour, spacing and divider settings to {@code wheel}. */
    protected void style(WheelView wheel) {
        wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                context.getResources().getDisplayMetrics()));
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setTextColorOut(options.textColorOut);
        wheel.setDividerColor(options.dividerColor);
        wheel.setDividerType(options.dividerType);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.setItemsVisibleCount(options.itemsVisibleCount);
        wheel.setAlphaGradient(options.alphaGradient);
        wheel.isCenterLabel(options.centerLabel);
    }

    /** The frame holding the picker layout inside the dialog's root FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /** The dialog the picker is shown in (created on first use). */
    public Dialog getDialog() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCancelable(true);
            dialog.setOnDismissListener(d -> {
                if (onDismissListener != null) onDismissListener.onDismiss(BasePickerView.this);
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setGravity(Gravity.BOTTOM);
            }
        }
        return dialog;
    }

    public void show() {
        getDialog().show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    /** Reports the current wheel selection to the select listener. */
    public void returnData() {
        returnData(null);
    }

    protected abstract void returnData(View clicked);
}
