/*
 * Shows three lists of gifts in a ViewPager: sent to self, sent to a friend, and received from
 * friends. Three tab labels stay in step with the visible page. switchTabTV highlights a tab and
 * is called on page swipes, on tab clicks and at start-up, where the intent extra "TO" chooses the
 * first page. initView must bind the views before initViewPager and initTitleAndTab, because both
 * use them. The back button and the Back key both end the screen through finishAnimation.
 */
package app.zalletix.view.sendgift;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.RealBaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.u1city.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 礼物-赠送送出
 */

public class SendGiftActivity extends RealBaseActivity {

    /**
     * These values equal the page indexes used below, in the same order.
     */
    public static final int SONG_GEI_ZIJI = 0;//送给自己
    public static final int SONG_GEI_PENGYOU = 1;//送给好友
    public static final int PENGYOU_SONG_WO = 2;//朋友送的

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tv_to_self)
    TextView tvToSelf;
    @Bind(R.id.tv_to_friend)
    TextView tvToFriend;
    @Bind(R.id.tv_friend_to_me)
    TextView tvFriendToMe;
    @Bind(R.id.ibt_back)
    ImageButton ibtBack;
    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_gift_bus)
    TextView tvGiftBus;

    /**
     * The insertion order fixes the page indexes: 0 is to self, 1 is to a friend, 2 is from a
     * friend.
     */
    private List<Fragment> mFragments = new ArrayList<Fragment>();

    private SendGiftFragmentAdapter adapter;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_send_gift, R.layout.title_send_gift);
    }

    @Override
    public void initView() {
        // Binding comes first because super.initView and the helpers below read the bound fields.
        ButterKnife.bind(this);
        super.initView();

        // initViewPager must come before initTitleAndTab, because setCurrentItem needs the adapter
        // already set.
        initViewPager();
        initTitleAndTab();
        bindEvent();
    }

    private void initTitleAndTab() {
        tvTitle.setText("我的派礼");
        tvGiftBus.setText("");
        // "TO" values SELF, SEND_HIM and HIM_SEND select pages 0, 1 and 2; for example, SEND_HIM
        // highlights the middle tab and opens page 1. A non-empty value outside these three leaves
        // every tab unstyled and the pager on its default page.
        if (getIntent() != null && !StringUtils2.isEmpty(getIntent().getStringExtra("TO"))) {
            type = getIntent().getStringExtra("TO");
            if (type != null) {
                switch (type) {
                    case "SELF":
                        switchTabTV(0);
                        // switchTabTV is also called directly, because setting the page that is
                        // already current does not trigger onPageSelected.
                        viewpager.setCurrentItem(0);
                        break;
                    case "SEND_HIM":
                        switchTabTV(1);
                        viewpager.setCurrentItem(1);
                        break;
                    case "HIM_SEND":
                        switchTabTV(2);
                        viewpager.setCurrentItem(2);
                        break;
                }
            }
        } else {
            switchTabTV(0);
            viewpager.setCurrentItem(0);
        }
    }

    private void initViewPager() {
        mFragments.add(new SendGiftFragmentToSelf());
        mFragments.add(new SendGiftFragmentToFriend());
        mFragments.add(new SendGiftFragmentFriendToMe());
        adapter = new SendGiftFragmentAdapter(getSupportFragmentManager(), mFragments);
        // A limit of 2 keeps all three fragments alive, since every page is at most two positions
        // away from any other.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping restyles the tabs to match the newly selected page.
                switchTabTV(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void bindEvent() {
        // throttleFirst passes only the first click in each 400 ms window, so a quick double tap
        // calls finishAnimation once.
        RxView.clicks(ibtBack).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishAnimation();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    /**
     * Back is consumed and runs finishAnimation. All other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_to_self, R.id.tv_to_friend, R.id.tv_friend_to_me})
    public void onViewClicked(View view) {
        // Each case sets both the page and the tab style. When the page changes, onPageSelected
        // calls switchTabTV again with the same index, which gives the same result.
        switch (view.getId()) {
            case R.id.tv_to_self://礼物送给自己
                viewpager.setCurrentItem(0);
                switchTabTV(0);
                break;
            case R.id.tv_to_friend://礼物送给好友
                viewpager.setCurrentItem(1);
                switchTabTV(1);
                break;
            case R.id.tv_friend_to_me://朋友送的礼物
                viewpager.setCurrentItem(2);
                switchTabTV(2);
                break;
        }
    }

    /**
     * The tab at index from gets the main-colour background and white text, and the other two get
     * a white background and black text. An index other than 0, 1 or 2 changes nothing.
     */
    private void switchTabTV(int from) {
        switch (from) {
            case 0:
                tvToSelf.setBackgroundResource(R.drawable.bg_btn_no_corners_main_color);
                tvToSelf.setTextColor(getResources().getColor(R.color.white));
                tvToFriend.setBackgroundResource(R.color.white);
                tvFriendToMe.setBackgroundResource(R.color.white);
                tvToFriend.setTextColor(getResources().getColor(R.color.black));
                tvFriendToMe.setTextColor(getResources().getColor(R.color.black));
                break;
            case 1:
                tvToFriend.setBackgroundResource(R.drawable.bg_btn_no_corners_main_color);
                tvToFriend.setTextColor(getResources().getColor(R.color.white));
                tvToSelf.setBackgroundResource(R.color.white);
                tvToSelf.setTextColor(getResources().getColor(R.color.black));
                tvFriendToMe.setBackgroundResource(R.color.white);
                tvFriendToMe.setTextColor(getResources().getColor(R.color.black));
                break;
            case 2:
                tvFriendToMe.setBackgroundResource(R.drawable.bg_btn_no_corners_main_color);
                tvFriendToMe.setTextColor(getResources().getColor(R.color.white));
                tvToFriend.setBackgroundResource(R.color.white);
                tvToFriend.setTextColor(getResources().getColor(R.color.black));
                tvToSelf.setBackgroundResource(R.color.white);
                tvToSelf.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }
}
