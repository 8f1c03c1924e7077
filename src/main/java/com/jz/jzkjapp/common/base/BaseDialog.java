package com.jz.jzkjapp.common.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.hjq.toast.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's dialogs: a DialogFragment that inflates {@link #getLayout()} on a
 * transparent, title-less window and hands the view to {@link #initView(View)}. Subclasses set
 * gravity, size and animation of {@code dialog.window} in onStart.
 * <p>
 * Declared in Java so that subclasses may override {@link #show(FragmentManager)} with a non-null
 * manager while callers pass a nullable one.
 */
public abstract class BaseDialog extends DialogFragment {

    /** Called once the dialog has been dismissed, after {@link #onDismiss(DialogInterface)}. */
    public interface OnDismissDialogListener {
        void onDismiss();
    }

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Nullable
    private OnDismissDialogListener dismissDialogListener;

    /** The layout_width of the layout's root (the window gives its content view the window's width). */
    private int rootWidth = ViewGroup.LayoutParams.MATCH_PARENT;

    /** Layout of the dialog's content. */
    protected abstract int getLayout();

    /**
     * Binds the inflated content; {@code requireView()} is available here. The view is never null; the
     * parameter is left unannotated so that Kotlin overrides may declare it {@code View} or {@code View?}.
     */
    protected abstract void initView(View view);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The layout draws its own background and corners.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View view = inflater.inflate(getLayout(), new FrameLayout(inflater.getContext()), false);
        rootWidth = view.getLayoutParams().width;
        return view;
    }

    /**
     * Gives the window the screen's width (height wraps the content), as a dialog has on a phone;
     * subclasses that set their own size in onStart do so after this. A layout whose root wraps its
     * content or has a fixed width keeps that width, centred in the window.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        View view = getView();
        if (view != null && rootWidth != ViewGroup.LayoutParams.MATCH_PARENT
                && view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.width = rootWidth;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            view.setLayoutParams(params);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Shows the dialog under its class name. A null manager, a destroyed one, or a dialog that is
     * already added shows nothing; after the host saved its state the dialog is added with state
     * loss allowed instead of throwing.
     */
    public void show(FragmentManager manager) {
        if (manager == null || manager.isDestroyed() || isAdded()) {
            return;
        }
        String tag = getClass().getSimpleName();
        if (manager.isStateSaved()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(manager, tag);
        }
    }

    /**
     * Sets the callback run each time the dialog is dismissed; returns this dialog so the call can
     * be chained with {@link #show(FragmentManager)}.
     */
    public BaseDialog setDismissDialogListener(@Nullable OnDismissDialogListener listener) {
        this.dismissDialogListener = listener;
        return this;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissDialogListener != null) {
            dismissDialogListener.onDismiss();
        }
    }

    /**
     * Keeps requests started by the dialog, so they are cancelled when its view goes away. Null
     * entries are ignored.
     */
    protected void addCompositeDisposable(Disposable... disposables) {
        for (Disposable disposable : disposables) {
            if (disposable != null) {
                compositeDisposable.add(disposable);
            }
        }
    }

    /** Shows the message as a toast; a null or empty message shows nothing. */
    public void showToast(String msg) {
        if (msg == null || msg.isEmpty()) {
            return;
        }
        try {
            ToastUtils.show(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        compositeDisposable.clear();
    }
}
