/*
 * Drives two polls by posting sticky EventBus events and leaves the network work to subscribers: a
 * CodeRefreshEvent every 57 seconds and a PayStatusCheckEvent every 2 seconds, each posted once
 * right away when started. Every start command restarts both timers through startTask, and
 * onDestroy cancels them. The service cannot be bound because onBind returns null. Because the
 * posts are sticky, a subscriber that registers later still receives the latest event of each
 * type.
 */
package app.zalletix.view.customer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;

import app.zalletix.event.CodeRefreshEvent;
import app.zalletix.event.PayStatusCheckEvent;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 轮询查看扫码状态 和 查看门店二维码变化
 */

public class PayForServer extends Service {

    private Timer timerReqCode;//定时器

    private Timer timerReqSelect;

    private TimerTask taskCode;

    private TimerTask taskSelect;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startTask();
        return super.onStartCommand(intent, flags, startId);
    }

    public void startTask(){
        // Cancelling first keeps repeated start commands from stacking extra timers.
        stopTimerTask();
        timerReqCode = new Timer();
        taskCode = new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().postSticky(new CodeRefreshEvent());
            }
        };
        timerReqCode.schedule(taskCode, 0, 57 * 1000);

        //轮训查看支付的状态
        timerReqSelect = new Timer();
        taskSelect = new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().postSticky(new PayStatusCheckEvent());
            }
        };
        timerReqSelect.schedule(taskSelect, 0, 2 * 1000);
    }

    @Override
    public void onDestroy() {
        stopTimerTask();
        super.onDestroy();
    }

    /**
     * The null checks let this run before any timer exists, or a second time in a row.
     */
    public void stopTimerTask(){
        if (timerReqCode != null) {
            timerReqCode.cancel();
            timerReqCode = null;
        }
        if (taskCode != null) {
            taskCode.cancel();
            taskCode = null;
        }

        if (timerReqSelect != null) {
            timerReqSelect.cancel();
            timerReqSelect = null;
        }

        if (taskSelect != null) {
            taskSelect.cancel();
            taskSelect = null;
        }
    }
}
