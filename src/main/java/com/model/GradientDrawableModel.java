/*
 * Builds a GradientDrawable in code, as an xml shape would, from corner radius, fill and stroke
 * settings, and sets it as a view's background. Colors are given as resource ids or as raw color
 * values; setGradientDrawable resolves ids into the raw fields and then draws with those.
 */
package com.model;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.io.Serializable;

/**
 * 类描述:GradientDrawable 代码模拟xml实体类
 */
public class GradientDrawableModel implements Serializable {

    private int cornerRadius = 0;
    /**
     * Color resource id; -1 marks it unset, here and in the other color fields.
     */
    private int fillColor = -1;
    private int strokeHeight = 0;
    private int strokeColor = -1;
    /**
     * Resolved color value; when not -1 it takes precedence over strokeColor and is not
     * re-resolved.
     */
    private int strokeRawColor = -1;
    private int fillRawColor = -1;

    public int getStrokeRawColor() {
        return strokeRawColor;
    }

    public void setStrokeRawColor(int strokeRawColor) {
        this.strokeRawColor = strokeRawColor;
    }

    public int getFillRawColor() {
        return fillRawColor;
    }

    public void setFillRawColor(int fillRawColor) {
        this.fillRawColor = fillRawColor;
    }


    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getStrokeHeight() {
        return strokeHeight;
    }

    public void setStrokeHeight(int strokeHeight) {
        this.strokeHeight = strokeHeight;
    }

    /**
     * shape的background/描边操作
     *
     * @param view
     */
    public void setGradientDrawable(View view) {
        GradientDrawable mGradientDrawable = new GradientDrawable();
        /*圆角大小*/
        if (cornerRadius > 0) {
            mGradientDrawable.setCornerRadius(cornerRadius);
        }
        /*strokeHeight >0 和 strokeColor 赋值，表示需要 描边*/
        if (strokeRawColor == -1 && strokeColor != -1) {
            // The resolved value is stored in strokeRawColor, so a later setStrokeColor has no
            // effect while that field is not -1.
            strokeRawColor = view.getContext().getResources().getColor(strokeColor);
        }
        /*fillColor 赋值，表示需要 设置 mGradientDrawable 背景色*/
        if (fillRawColor == -1) {
            if (fillColor != -1) {
                fillRawColor = view.getContext().getResources().getColor(fillColor);
            } else {
                // With neither a fill id nor a raw fill, the background falls back to white.
                fillRawColor = view.getContext().getResources().getColor(android.R.color.white);
            }
        }
        // Stroke needs a positive width and a known color; strokeHeight 2 without a stroke color
        // gives fill only.
        if (strokeHeight > 0 && strokeRawColor != -1) {
            mGradientDrawable.setColor(fillRawColor);
            mGradientDrawable.setStroke(strokeHeight, strokeRawColor);
        } else {
            mGradientDrawable.setColor(fillRawColor);
        }
        view.setBackgroundDrawable(mGradientDrawable);
    }
}
