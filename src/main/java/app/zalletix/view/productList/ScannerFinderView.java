/*
 * Draws the scanner viewfinder over the camera preview: a translucent mask around the scan frame,
 * a thin white outline and thicker white corner marks. Each onDraw copies the framing rectangle
 * that the parent ViewfinderView computes from the preview. When setTopDistance has stored a
 * non-negative value, it moves that copy so the top edge sits at that distance, keeping the left
 * edge and the size.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * 扫码页的取景框：在扫码预览上画半透明遮罩、白色边框和四角。取景框的大小取预览的扫描区域，
 * 上边缘可由 setTopDistance 指定（页面按布局里扫描框的位置设置），没有指定时用预览的位置。
 */
public class ScannerFinderView extends ViewfinderView {

    /**
     * Stroke paint for the outline only; the inherited paint fills both the mask and the corner
     * marks.
     */
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no top distance was set, so onDraw keeps the framing rectangle's own top.
     */
    private int topDistance = -1;

    public ScannerFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
    }

    /** 取景框上边缘到本控件顶部的距离（像素），小于 0 时不变 */
    public void setTopDistance(int topDistance) {
        if (topDistance >= 0) {
            this.topDistance = topDistance;
            // Redraws so the frame moves to the new position at once.
            invalidate();
        }
    }

    public int getTopDistance() {
        return topDistance;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // refreshSizes fills framingRect from the preview; while it is still null there is nothing
        // to frame, so nothing is drawn.
        refreshSizes();
        if (framingRect == null) {
            return;
        }
        // Works on a copy so offsetting never changes the parent's framingRect.
        Rect frame = new Rect(framingRect);
        if (topDistance >= 0) {
            frame.offsetTo(frame.left, topDistance);
        }
        int width = getWidth();
        int height = getHeight();
        paint.setColor(maskColor);
        // Four mask bands cover everything above, left of, right of and below the frame; the +1
        // makes the right and bottom bands start one pixel past the frame's right and bottom
        // coordinates.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        float density = getResources().getDisplayMetrics().density;
        // The outline is one dp wide but never thinner than one pixel, e.g. density 0.75 still
        // gives 1px.
        framePaint.setStrokeWidth(Math.max(1f, density));
        canvas.drawRect(frame, framePaint);
        paint.setColor(Color.WHITE);
        // Each corner mark is two bars, 16dp long and 3dp thick, e.g. 48 and 9 px at density 3;
        // the eight rects below draw them top-left, top-right, bottom-left, then bottom-right.
        int corner = (int) (16 * density);
        int thick = (int) (3 * density);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);
    }
}
