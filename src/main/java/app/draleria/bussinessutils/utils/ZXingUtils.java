/*
 * Encodes text with zxing into a BitMatrix and paints it into a black-and-white ARGB bitmap. The
 * QR path returns that bitmap as it is. The CODE_128 path can also draw the text centred below the
 * bars on a taller white canvas. Empty content, a width or height of 0 or less, or an encoding
 * error returns null.
 */
package app.draleria.bussinessutils.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 用 zxing 生成二维码和条形码图片
 */
public class ZXingUtils {

    private ZXingUtils() {
    }

    /**
     * 二维码（UTF-8，纠错级别 H，边距 1）；内容为空或无法编码时返回 null
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        if (StringUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H lets a scanner read the code with roughly 30% of it damaged, at the cost of more
        // modules, so each module is smaller at a given size.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            return toBitmap(matrix);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * CODE_128 条形码
     *
     * @param displayCode true 时在条码下方画出内容文字
     */
    public static Bitmap creatBarcode(Context context, String contents, int desiredWidth, int desiredHeight, boolean displayCode) {
        if (StringUtils.isEmpty(contents) || desiredWidth <= 0 || desiredHeight <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // No quiet zone is added around the bars.
        hints.put(EncodeHintType.MARGIN, 0);
        Bitmap barcode;
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight, hints);
            barcode = toBitmap(matrix);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        if (!displayCode) {
            return barcode;
        }
        // Without a context a density of 1 is used, so the text is 14 px high with a 4 px gap.
        float density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Full glyph height from the negative ascent down to the descent, rounded up; for example
        // an ascent of -13.0 and a descent of 3.5 give 17.
        int textHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        int gap = (int) (4 * density);

        // Keeps the barcode's width and adds the gap plus the text height below the bars.
        Bitmap result = Bitmap.createBitmap(barcode.getWidth(), barcode.getHeight() + gap + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(barcode, 0, 0, null);
        // Baseline y = barcode height + gap - ascent, which puts the top of the text right under
        // the gap.
        canvas.drawText(contents, barcode.getWidth() / 2f, barcode.getHeight() + gap - metrics.ascent, paint);
        // The bars have been copied into result, so the intermediate bitmap is freed.
        barcode.recycle();
        return result;
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Row-major buffer: pixel (x, y) sits at y * width + x, the layout setPixels expects with
        // stride width.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
