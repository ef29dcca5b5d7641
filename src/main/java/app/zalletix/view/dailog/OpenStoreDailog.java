/*
 * A centered loading dialog that cycles a highlight across three dot images every 300ms. show
 * calls the optional LoadingCall and starts a two-second timer. When the timer fires, it closes
 * the dialog, posts CloseLoginEvent and RefreshEvent, and starts MainActivity on tab 0. setStoreId
 * separately saves the store id and marks it as set in AppSession.
 */
package app.zalletix.view.dailog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.event.CloseLoginEvent;
import app.zalletix.event.RefreshEvent;
import app.zalletix.core.AppSession;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.MainActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.u1city.module.widget.BaseDialog;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class OpenStoreDailog extends BaseDialog
{

    @Bind(R.id.mIvOne)
    ImageView mIvOne;
    @Bind(R.id.mIvTwo)
    ImageView mIvTwo;
    @Bind(R.id.mIvThree)
    ImageView mIvThree;

    private View mView;

    private Handler mHandler;

    /**
     * The step of the dot animation, always 0, 1 or 2.
     */
    private int mPoint = 0;

    private int mStoreId;

    private LoadingCall mCall;

    private ImageView mImageViews[];

    private Context mContext;

    /**
     * Each run draws the current step, moves on to the next one, and schedules itself again after
     * 300ms. The loop only ends when dismiss removes the callback.
     */
    private Runnable mPointsLoop = new Runnable()
    {
        @Override
        public void run()
        {
            showPoints(mPoint);
            mPoint++;
            // Steps go 0, 1, 2 and back to 0.
            mPoint = mPoint % 3;
            mHandler.postDelayed(mPointsLoop, 300);

        }
    };

    public OpenStoreDailog(Activity context)
    {
        super(context);
        mContext = context;
        init();
    }

    public OpenStoreDailog(Activity context, LoadingCall call)
    {
        super(context);
        mContext = context;
        mCall = call;
        init();
    }

    /**
     * Saving happens here, when the id is set, not when the dialog is shown.
     */
    public void setStoreId(int storeId)
    {
        this.mStoreId = storeId;
        StoreUtils.saveStoreId(mContext, this.mStoreId);
        AppSession.storeIdSet = true;
    }

    @Override
    public void init()
    {
        // Wraps the window to its content and centers it, instead of using the base dialog's size.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(params);
        this.getWindow().setGravity(Gravity.CENTER);
        // mHandler must exist before initView posts mPointsLoop to it. It is bound to the looper
        // of the thread that builds the dialog.
        mHandler = new Handler();
        super.init();
    }

    @Override
    public void initView()
    {
        mView = LayoutInflater.from(mContext).inflate(R.layout.dailog_open_store, null);
        setContentView(mView);
        ButterKnife.bind(this);
        // The array order fixes which dot each step highlights.
        mImageViews = new ImageView[]{mIvOne, mIvTwo, mIvThree};
        // The first frame is drawn 100ms after the view is set up, and every frame after that
        // comes at 300ms steps.
        mHandler.postDelayed(mPointsLoop, 100);
    }

    private void showPoints(int point)
    {
        // img_round3 marks the current dot. It moves from the first view at step 0 to the second
        // at step 1 and the third at step 2, and the other two views rotate img_round1 and
        // img_round2.
        point = point % 3;
        if (point == 0)
        {
            mImageViews[0].setImageResource(R.drawable.img_round3);
            mImageViews[1].setImageResource(R.drawable.img_round1);
            mImageViews[2].setImageResource(R.drawable.img_round2);
        }
        else if (point == 1)
        {
            mImageViews[0].setImageResource(R.drawable.img_round2);
            mImageViews[1].setImageResource(R.drawable.img_round3);
            mImageViews[2].setImageResource(R.drawable.img_round1);
        }
        else if (point == 2)
        {
            mImageViews[0].setImageResource(R.drawable.img_round1);
            mImageViews[1].setImageResource(R.drawable.img_round2);
            mImageViews[2].setImageResource(R.drawable.img_round3);
        }
    }

    @Override
    public void onClick(View v)
    {

    }

    @Override
    public void show()
    {
        super.show();
        if(mCall!=null)
        mCall.onLoading();
        // Passing true makes the timer a daemon thread. Cancelling inside the task ends that
        // thread after its one run.
        final Timer timer = new Timer(true);
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                timer.cancel();
                OpenStoreDailog.this.dismiss();
                EventBus.getDefault().post(new CloseLoginEvent());
                EventBus.getDefault().post(new RefreshEvent());
                // Both the static lastTabCurrent and the intent extra are set to tab 0.
                MainActivity.lastTabCurrent = 0;
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra(MainActivity.INTENTPARAMS_SELECTTAB, 0);
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity, so
                // the user lands back on it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        }, 2000);
    }

    @Override
    public void dismiss()
    {
        // Without this, mPointsLoop would keep reposting itself every 300ms after the dialog is
        // gone.
        mHandler.removeCallbacks(mPointsLoop);
        super.dismiss();
    }

    public interface LoadingCall
    {
       void onLoading();
    }

}
