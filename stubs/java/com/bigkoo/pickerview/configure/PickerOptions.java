// Stand-in for Android-PickerView (com.bigkoo.pickerview): the settings collected by the builders.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/** Picker settings; sizes in px except textSizeContent (sp). */
public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    public int layoutRes;
    public CustomListener customListener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic;
    public boolean centerLabel = true;
    /**
     * isDialog is never read in this stub, which always shows the picker in a Dialog; the library
     * shows it in a Dialog only when isDialog is true, and otherwise as an overlay on the
     * activity's decor view.
     */
    public boolean isDialog;
    public boolean alphaGradient;
    public int itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
