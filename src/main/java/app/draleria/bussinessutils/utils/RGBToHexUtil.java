/*
 * Formats three colour components as an uppercase #RRGGBB string, clamping each one into 0–255
 * first.
 */
package app.draleria.bussinessutils.utils;

/**
 * RGB 转 #RRGGBB
 */
public class RGBToHexUtil {

    private RGBToHexUtil() {
    }

    /**
     * 每个分量取 0-255，超出的按边界处理，例如 (255, 0, 16) 为 "#FF0010"
     */
    public static String convertRGBToHex(int r, int g, int b) {
        return String.format("#%02X%02X%02X", clamp(r), clamp(g), clamp(b));
    }

    private static int clamp(int value) {
        // Pins the value into 0–255, so for example 300 becomes 255 and -5 becomes 0.
        return Math.max(0, Math.min(255, value));
    }
}
