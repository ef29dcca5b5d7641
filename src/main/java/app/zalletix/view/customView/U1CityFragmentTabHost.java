package app.zalletix.view.customView;

import android.content.Context;
import android.util.AttributeSet;

import app.zalletix.view.customeview.FragmentTabHost;

/**
 * 主页底部导航用的 FragmentTabHost：setup(context, fragmentManager, containerId) 后以 addTab 加入各页，
 * setCurrentTab 切换（再次选中当前 tab 时不做任何事）。各页在首次选中时加入，之后只 hide / show，
 * 不 detach，页面与其中的 Fragment 保留，各页由 onHiddenChanged 得知自己是否显示。
 * 底部的 tab 按钮由主页自己画，布局里的 TabWidget 不显示。
 */
public class U1CityFragmentTabHost extends FragmentTabHost {

    public U1CityFragmentTabHost(Context context) {
        super(context);
    }

    public U1CityFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
