// Stand-in for CameraLibrary (com.cjt2325.cameralibrary): the capture screen view. No camera is
// driven here: it shows the tip and a back button; on a device without a camera it reports
// onError when resumed.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

/** A black preview area with the tip text and a bottom-left back button. */
public class JCameraView extends FrameLayout {

    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private final TextView tipView;
    private String saveVideoPath;
    private int features = BUTTON_STATE_BOTH;
    private ClickListener leftClickListener;
    private JCameraListener cameraListener;
    private ErrorListener errorListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        float density = getResources().getDisplayMetrics().density;

        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tipView.setText("轻触拍照，按住摄像");
        LayoutParams tipLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        tipLp.bottomMargin = (int) (150 * density);
        addView(tipView, tipLp);

        TextView back = new TextView(context);
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        back.setText("返回");
        int pad = (int) (16 * density);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> {
            if (leftClickListener != null) leftClickListener.onClick();
        });
        LayoutParams backLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START);
        backLp.bottomMargin = (int) (48 * density);
        backLp.leftMargin = (int) (24 * density);
        addView(back, backLp);
    }

    /** Folder recorded videos would be saved in. */
    public void setSaveVideoPath(String path) {
        this.saveVideoPath = path;
    }

    /** Capture only, record only or both. */
    public void setFeatures(int state) {
        this.features = state;
    }

    /** The hint shown above the capture button. */
    public void setTip(String tip) {
        tipView.setText(tip);
    }

    public void setLeftClickListener(ClickListener listener) {
        this.leftClickListener = listener;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        this.cameraListener = listener;
    }

    public void setErrorLisenter(ErrorListener listener) {
        this.errorListener = listener;
    }

    /** Opens the camera: without one on the device, reports onError. */
    public void onResume() {
        boolean hasCamera = getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        if (!hasCamera && errorListener != null) errorListener.onError();
    }

    /** Releases the camera. */
    public void onPause() {
    }
}
