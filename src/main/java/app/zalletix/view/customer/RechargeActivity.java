/*
 * Hosts a single recharge fragment chosen by the rechargeType extra. Type 1, the default, adds the
 * card recharge fragment; type 2 first copies the accounts extra into the static index field and
 * then adds the online recharge fragment. The back button is bound through RxBinding and
 * throttled, so only the first tap within a second finishes the screen.
 */
package app.zalletix.view.customer;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.RealBaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class RechargeActivity extends RealBaseActivity{

    @Bind(R.id.tv_title)
    TextView mTitleTv;

    /**
     * A static value shared across the app; it is set from the accounts extra (-1 when that extra
     * is negative) and reset to 0 in onDestroy.
     */
    public static int index = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_old_recharge, R.layout.title_default);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        super.initView();
        initToolbar();
        Intent intent = getIntent();
        int type = intent.getIntExtra("rechargeType", 1);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // After recreation the fragment manager already holds the fragment, and adding it again
        // would stack a second one; the transaction is committed even when it is empty.
        boolean restored = fm.findFragmentById(R.id.fragment_container) != null;
        if (type == 1) {
            if (!restored) transaction.add(R.id.fragment_container, RechargeCardFragment.newInstance());
        } else if(type == 2) {
            int ints=intent.getIntExtra("accounts", 0);
            index = ints >= 0 ? ints: -1;
            if (!restored) transaction.add(R.id.fragment_container, OnlineRechargeFragment.newInstance());
        }
        transaction.commit();
        setFirstLoading(false);
        bindEvent();
    }

    private void initToolbar(){
        mTitleTv.setText("充值");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        index = 0;
        ButterKnife.unbind(this);
    }

    private void bindEvent(){
        RxView.clicks(findViewById(R.id.ibt_back)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishAnimation();
            }
        });

    }
}
