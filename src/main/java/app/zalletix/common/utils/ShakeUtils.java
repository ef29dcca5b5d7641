/*
 * Turns accelerometer readings into shake callbacks spaced at least one second apart. The
 * constructor registers at once, so a caller that wants no more events must call stop, and start
 * registers again. The listening flag keeps start from registering twice. onSensorChanged checks
 * each axis against the threshold, with gravity subtracted only from z, and uses lastShakeTime to
 * drop hits that come within a second of the last reported one.
 */
package app.zalletix.common.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇一摇检测：创建后即开始监听加速度传感器，stop 暂停，start 恢复。
 * 任一方向加速度（去掉重力后）超过阈值即视为一次摇动，两次回调至少间隔 1 秒。
 */
public class ShakeUtils implements SensorEventListener {

    private static final float SHAKE_THRESHOLD = 15f;
    private static final long MIN_INTERVAL = 1000;

    private final SensorManager mSensorManager;
    private OnShakeListener mOnShakeListener;
    private long lastShakeTime;
    /**
     * This is true only when registerListener reported success. It stays false when there is no
     * accelerometer or registration fails, so a later start tries again.
     */
    private boolean listening;

    public ShakeUtils(Context context) {
        mSensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        start();
    }

    public void setOnShakeListener(OnShakeListener onShakeListener) {
        mOnShakeListener = onShakeListener;
    }

    public void start() {
        if (mSensorManager == null || listening) return;
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            listening = mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (mSensorManager == null) return;
        mSensorManager.unregisterListener(this);
        listening = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == null || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;
        float x = Math.abs(event.values[0]);
        float y = Math.abs(event.values[1]);
        // Gravity (about 9.81) is removed only from z. On x and y, a resting reading of up to 9.81
        // still stays under the threshold of 15.
        float z = Math.abs(event.values[2] - SensorManager.GRAVITY_EARTH);
        if (x > SHAKE_THRESHOLD || y > SHAKE_THRESHOLD || z > SHAKE_THRESHOLD) {
            long now = System.currentTimeMillis();
            // lastShakeTime moves only when a callback fires. For example, hits at 0 ms and 600 ms
            // give one callback, and a hit at 1000 ms or later fires again, so a continuous shake
            // reports about once a second.
            if (now - lastShakeTime < MIN_INTERVAL) return;
            lastShakeTime = now;
            if (mOnShakeListener != null) {
                mOnShakeListener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnShakeListener {
        void onShake();
    }
}
