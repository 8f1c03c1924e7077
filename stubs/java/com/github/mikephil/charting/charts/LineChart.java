// Stand-in for MPAndroidChart (com.github.mikephil.charting): a line chart.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Draws each LineDataSet as straight segments with circles, value labels and an optional fill
 * down to its fill formatter's position, plus the x-axis labels at each point. Without data it shows
 * the no-data text. The left axis range is taken from the data (10% space above and below) unless
 * its minimum is fixed. animateX reveals the points from left to right.
 */
public class LineChart extends View implements LineDataProvider {

    /**
     * This view has no touch handling, so it cannot be dragged, zoomed or highlighted, unlike the
     * library chart, which enables these by default.
     */
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * The legend, the description and the right axis can be configured, but onDraw never draws
     * them. The library draws the legend and the description when they are enabled, and it also
     * draws the right axis by default.
     */
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private String noDataText = "No chart data available.";
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both flags are stored but never read in onDraw, so turning them on draws nothing here,
     * unlike the library, which then draws the chart border and the grid background.
     */
    private boolean drawBorders;
    private boolean drawGridBackground;
    private float phaseX = 1f;
    private float yMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        noDataPaint.setColor(0xFFF7BD33);
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(dp(12));
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataPaint.setColor(color);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    /** Recomputes the axis range from the data and redraws. */
    public void notifyDataSetChanged() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    min = Math.min(min, e.getY());
                    max = Math.max(max, e.getY());
                }
            }
        }
        if (min > max) {
            min = 0;
            max = 0;
        }
        float range = max - min == 0 ? Math.max(1f, Math.abs(max)) : max - min;
        axisLeft.calculateMinimum(min - range * 0.1f);
        yMax = max + range * 0.1f;
        invalidate();
    }

    /** Reveals the points from left to right over {@code durationMillis}. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || !data.hasEntries()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
            }
            return;
        }
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
            }
        }
        if (xAxis.isAxisMinCustom()) xMin = Math.min(xMin, xAxis.getAxisMinimum());
        float labelHeight = dp(xAxis.getTextSize()) * 1.6f;
        float pad = dp(12);
        RectF area = new RectF(getPaddingLeft() + pad, getPaddingTop() + pad,
                getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - labelHeight);
        float yMin = axisLeft.getAxisMinimum();
        float xSpan = xMax - xMin == 0 ? 1 : xMax - xMin;
        float ySpan = yMax - yMin == 0 ? 1 : yMax - yMin;

        for (ILineDataSet iset : data.getDataSets()) {
            if (!(iset instanceof LineDataSet)) continue;
            LineDataSet set = (LineDataSet) iset;
            List<Entry> entries = set.getEntries();
            int shown = Math.max(1, (int) Math.ceil(entries.size() * phaseX));
            Path line = new Path();
            for (int i = 0; i < shown; i++) {
                Entry e = entries.get(i);
                float px = area.left + (e.getX() - xMin) / xSpan * area.width();
                float py = area.bottom - (e.getY() - yMin) / ySpan * area.height();
                if (i == 0) line.moveTo(px, py); else line.lineTo(px, py);
            }
            if (set.isDrawFilledEnabled() && shown > 1) {
                float fillValue = set.getFillFormatter() != null
                        ? set.getFillFormatter().getFillLinePosition(set, this) : yMin;
                float fillY = area.bottom - (fillValue - yMin) / ySpan * area.height();
                Path fill = new Path(line);
                Entry last = entries.get(shown - 1);
                Entry first = entries.get(0);
                fill.lineTo(area.left + (last.getX() - xMin) / xSpan * area.width(), fillY);
                fill.lineTo(area.left + (first.getX() - xMin) / xSpan * area.width(), fillY);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                canvas.save();
                canvas.clipPath(fill);
                if (drawable != null) {
                    drawable.setBounds((int) area.left, (int) area.top, (int) area.right, (int) fillY);
                    drawable.draw(canvas);
                } else {
                    // Without a fill drawable, the area is filled with the line's own colour at
                    // alpha 85, while the library uses the data set's separate fill colour.
                    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                    p.setColor(set.getColor());
                    p.setAlpha(85);
                    canvas.drawPath(fill, p);
                }
                canvas.restore();
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, linePaint);

            ValueFormatter valueFormatter = set.getValueFormatter();
            ValueFormatter xFormatter = xAxis.getValueFormatter();
            for (int i = 0; i < shown; i++) {
                Entry e = entries.get(i);
                float px = area.left + (e.getX() - xMin) / xSpan * area.width();
                float py = area.bottom - (e.getY() - yMin) / ySpan * area.height();
                float r = dp(set.getCircleRadius());
                circlePaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, r, circlePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    circlePaint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(px, py, r / 2f, circlePaint);
                }
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextSize(dp(set.getValueTextSize()));
                String value = valueFormatter != null ? valueFormatter.getFormattedValue(e.getY()) : String.valueOf(e.getY());
                canvas.drawText(value, px, py - r - dp(4), textPaint);
                if (xAxis.isEnabled()) {
                    textPaint.setColor(xAxis.getTextColor());
                    textPaint.setTextSize(dp(xAxis.getTextSize()));
                    String label = xFormatter != null ? xFormatter.getFormattedValue(e.getX()) : String.valueOf(e.getX());
                    canvas.drawText(label, px, getHeight() - getPaddingBottom() - labelHeight * 0.3f, textPaint);
                }
            }
        }
    }
}
