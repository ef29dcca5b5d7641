/*
 * Stand-in for the maker's u1city businessframe library (not served): the dialog with a shopping
 * guide's QR code. setQRString gives the text the code stands for (drawn with the served zxing
 * core); "保存" calls DialogShopGuide.settings, a long press on the code DialogShopGuide.longClick,
 * so the screen can save the picture.
 */
package com.u1city.businessframe.Component.pictureSaver;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class ShopGuideDialog extends Dialog {

    /** What the screen does on the dialog's save button and on a long press of the code. */
    public interface DialogShopGuide {
        void settings(ShopGuideDialog dialog);

        void longClick(ShopGuideDialog dialog);
    }

    private final ImageView codeView;
    private DialogShopGuide listener;

    public ShopGuideDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);

        codeView = new ImageView(context);
        int side = (int) (220 * density);
        box.addView(codeView, new LinearLayout.LayoutParams(side, side));
        codeView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) listener.longClick(ShopGuideDialog.this);
                return true;
            }
        });

        TextView save = new TextView(context);
        save.setText("保存");
        save.setGravity(Gravity.CENTER);
        save.setPadding(pad, pad / 2, pad, 0);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.settings(ShopGuideDialog.this);
            }
        });
        box.addView(save);
        setContentView(box);
        setCanceledOnTouchOutside(true);
    }

    public ShopGuideDialog setShopGuideDialog(DialogShopGuide listener) {
        this.listener = listener;
        return this;
    }

    public ShopGuideDialog setQRString(String text) {
        Bitmap code = encode(text, 600);
        if (code != null) codeView.setImageBitmap(code);
        return this;
    }

    private static Bitmap encode(String text, int size) {
        if (text == null || text.isEmpty()) return null;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }
}
