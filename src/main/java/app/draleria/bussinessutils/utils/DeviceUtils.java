/*
 * Reads device identity from the Android platform: the manufacturer in lower case, a
 * brand/model/release label, an identifier that falls back from the telephony device ID to
 * ANDROID_ID, a UUID built from hashes of three identifiers, and whether a SIM card is present.
 * All methods are static and share no state beyond the log tag. Each call reads Build,
 * TelephonyManager or Settings afresh. The telephony reads can throw, so getIMEI and getUUID catch
 * any exception and return a value based on ANDROID_ID instead.
 */
package app.draleria.bussinessutils.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.UUID;

/**
 * 获取手机设备信息
 */

public class DeviceUtils {
    public static final String DEVICE_HUAWEI = "huawei";
    private static String TAG = "Device";

    /**
     * 获取Device型号
     */
    public static String getDeviceRom() {
        // Lower-cased so that isDevice can compare against a lower-cased argument, e.g. "HUAWEI"
        // becomes "huawei".
        return Build.MANUFACTURER.toLowerCase();
    }

    /**
     * 判断Device型号
     */
    public static boolean isDevice(String device) {
        String deviceRom = getDeviceRom();
        Log.e(TAG, "设备型号：" + deviceRom);
        // Only the argument is trimmed, and both sides are lower case, so " Huawei " matches a
        // manufacturer of "HUAWEI". compareTo returning 0 means the strings are equal, and a null
        // argument throws NullPointerException.
        return device.trim().toLowerCase().compareTo(deviceRom) == 0;
    }

    /**
     * 获取手机型号
     *
     * @return Android-小米-小米2s-5.0.2
     */
    public static String getPhoneModel() {
        // For example, brand, model and release are joined as "Android-<brand>-<model>-<release>",
        // with no check for empty parts.
        return "Android-" + Build.BRAND + "-" + Build.MODEL + "-" + Build.VERSION.RELEASE;
    }


    /**
     * 获取IMEI
     */
    public static String getIMEI(Context context) {
        String imei = null;
        try {
            imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            // A null or empty device ID switches to ANDROID_ID, which is read through the
            // application context.
            if (StringUtils.isEmpty(imei)) {
                imei = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
            Log.e(TAG, "imei=" + imei);
        } catch (Exception e) {
            imei = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        // If getDeviceId throws, ANDROID_ID is returned instead.
        return imei;
    }

    /**
     * 根据设备生成唯一的uuid
     */
    public static String getUUID(Activity activity) {
        String uuid;
        try {
            final TelephonyManager tm = (TelephonyManager) activity.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
            String tmDevice, androidId, tmSerial;
            // Prefixing with "" turns a null result into the text "null" rather than a null
            // reference, so the hashCode calls below cannot throw on it.
            tmDevice = "" + tm.getDeviceId();

            if (StringUtils.isEmpty(tmDevice)) {
                tmDevice = Settings.Secure.getString(activity.getApplicationContext()
                        .getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            tmSerial = "" + tm.getSimSerialNumber();

            // In the UUID below, the high 64 bits are the ANDROID_ID hash. The low 64 bits are the
            // device ID hash shifted into the upper half and OR-ed with the SIM serial hash. That
            // int is sign-extended first, so a serial hash of -1 makes the whole low half all ones
            // whatever the device hash is.
            androidId = "" + android.provider.Settings.Secure.getString(activity.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            // hashcode() 方法返回此字符串的哈希代码 ，由以下公式计算
            // s[0]∗31^(n−1) + s[1]∗31^(n−2) + ... + s[n−1]
            //  s[i] 第i个字符，n是字符串的长度，^表示求幂

            UUID deviceUuid = new UUID(androidId.hashCode(),
                    ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
            uuid = deviceUuid.toString();
            Log.e("UUID", "uuid=" + uuid);
            return uuid;

        } catch (Exception e) {
            // On any failure the result is the ANDROID_ID text followed by Build.BRAND, so it is
            // not in UUID form.
            e.printStackTrace();
            uuid = android.provider.Settings.System.getString(activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID) + Build.BRAND;
            return uuid;
        }

    }

    /**
     * 判断是否有SIM卡。
     *
     * @param context 应用上下文。
     * @return 有SIM卡时返回true，否则返回false。
     */
    public static boolean ishasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        boolean result = true;
        // Only the absent and unknown states count as no card, so any other state, such as locked
        // or ready, is reported as having a SIM card.
        if (simState == TelephonyManager.SIM_STATE_ABSENT || simState == TelephonyManager.SIM_STATE_UNKNOWN) {
            result = false;
        }
        String logStr = result ? "有SIM卡" : "无SIM卡";
        Log.e("ishasSimCard", logStr);
        return result;
    }
}
