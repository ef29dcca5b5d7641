/*
 * Full-screen pager for a list of PicEntity items passed in the "picture" intent extra, with a
 * back button and an "n/total" position label. initData gives each entity its own ImageView, sets
 * up PicAndVideoPagerAdapter and opens at the first entry's selectIndex. A page-change listener
 * keeps the label current.
 */
package app.zalletix.zpage.prodetails.eat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.PicEntity;
import app.zalletix.draleria.R;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.zpage.decoration.adapter.PicAndVideoPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

public class EatWhatPicOrVideoActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(app.zalletix.R.id.indexText)
    TextView index;
    @BindView(app.zalletix.R.id.picViewPager)
    ViewPager picViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the layout to the base class's three-argument onCreate.
        onCreate(savedInstanceState, app.zalletix.R.layout.activity_pic_and_video,0);
    }

    @Override
    public void initData() {
        super.initData();
        final ArrayList<PicEntity> list = getIntent().getParcelableArrayListExtra("picture");
        // Without the extra the screen stays empty, with no adapter and no label.
        if (list == null) {
            return;
        }
        for (PicEntity entity : list) {
            // Each entity gets a fresh ImageView before the adapter is built from the same list.
            entity.setImgView(new ImageView(this));
        }
        if (picViewPager == null) {
            return;
        }
        PicAndVideoPagerAdapter adapter = new PicAndVideoPagerAdapter(list);
        picViewPager.setAdapter(adapter);
        if (list.size() > 0) {
            // The start page comes only from the first entry. For example, a selectIndex of 2 with
            // 5 entries opens the third page and shows "3/5".
            int position = list.get(0).getSelectIndex();
            picViewPager.setCurrentItem(position);
            if (index != null) {
                index.setText((position + 1) + "/" + list.size());
            }

        }
        picViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is zero-based, so 1 is added to it for display.
                index.setText((position + 1) + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Applies a translucent status bar on top of the base class setup.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    @Override
    protected void setStatusBarMode() {
        StatusBarUtil.setDarkMode(this, true);
    }

    @OnClick({R.id.back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The back icon behaves the same as the system back action.
                onBackPressed();
                break;
        }
    }

}
