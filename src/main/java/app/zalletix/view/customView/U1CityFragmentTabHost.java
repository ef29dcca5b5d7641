package app.zalletix.view.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

/**
 * 主页底部导航用的 FragmentTabHost：setup(context, fragmentManager, containerId) 后以 addTab 加入各页，
 * setCurrentTab 切换（再次选中当前 tab 时不做任何事）。底部的 tab 按钮由主页自己画，布局里的 TabWidget 不显示。
 */
@SuppressWarnings("deprecation")
public class U1CityFragmentTabHost extends FragmentTabHost {

    public U1CityFragmentTabHost(Context context) {
        super(context);
    }

    public U1CityFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
