/*
 * Keeps one fragment per tab in a FragmentManager and switches tabs by hiding the old fragment and
 * showing the new one, creating each fragment the first time its tab is shown. setup must run
 * before addTab, which records a TabInfo for each tab. TabHost's tab change callback is routed to
 * onTabChanged, which applies the switch only while mAttached is set; until then initTab, called
 * directly or on attach, applies the current tab in one transaction. mLastTab tracks the tab whose
 * fragment is showing, and the current tag travels in the saved view state.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * 以 Fragment 为内容的 TabHost（用法同系统的 FragmentTabHost）：
 * setup(context, fragmentManager, containerId) 之后用 addTab(tabSpec, fragmentClass, args) 添加 tab，
 * tab 的指示器（setIndicator 的文字或 View）照常显示在 TabWidget 中。
 * <p>
 * 与系统版本不同：切换 tab 时只 hide / show，已创建的 Fragment 不会 detach 销毁视图，
 * 页面状态保留，各 Fragment 通过 onHiddenChanged 得知自己是否可见。
 * 所有 tab 添加完后调用 initTab() 立即显示当前 tab（不调用时在挂到窗口上时显示）。
 * 每个 Fragment 以 tab 的 tag 加入 FragmentManager，getChildFragment(tag) 取回。
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    /**
     * Tabs in the order added; getTabInfoForTag scans this list, so with duplicate tags the first
     * match wins.
     */
    private final ArrayList<TabInfo> mTabs = new ArrayList<>();

    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private TabHost.OnTabChangeListener mOnTabChangeListener;
    /**
     * The tab whose fragment was last shown. doTabChanged hides its fragment on the next switch
     * and skips all work when the tab has not changed.
     */
    private TabInfo mLastTab;
    /**
     * True from initTab until detach. While it is false, tab changes only move the TabWidget
     * selection, and the fragment work waits for initTab.
     */
    private boolean mAttached;

    static final class TabInfo {
        final @NonNull String tag;
        final @NonNull Class<?> clss;
        final @Nullable Bundle args;
        /**
         * Null until the tab is first shown or a fragment with the same tag is found in the
         * manager.
         */
        Fragment fragment;

        TabInfo(@NonNull String tag, @NonNull Class<?> clss, @Nullable Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    /**
     * tab 的内容由 Fragment 显示，TabHost 自己的内容区只放一个空 View
     */
    static class DummyTabFactory implements TabHost.TabContentFactory {
        private final Context mContext;

        DummyTabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            // An empty, zero-sized view meets TabHost's need for per-tab content while the
            // fragment container shows the real page.
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    /**
     * Carries the current tab tag in the saved view state; restoring needs the view to have an id,
     * which setup supplies.
     */
    static class SavedState extends BaseSavedState {
        String curTab;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            curTab = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(curTab);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public FragmentTabHost(Context context) {
        // 代码创建时没有 TabWidget 等子 View，setup 时补上
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 布局里没有 TabWidget（android:id/tabs）或 TabHost 内容区（android:id/tabcontent）时补上
     * （super.setup() 需要它们）；页面中找不到 Fragment 容器（containerId）时，在 TabHost 内加一个
     */
    private void ensureHierarchy(Context context) {
        if (findViewById(android.R.id.tabs) != null && findViewById(android.R.id.tabcontent) != null) {
            return;
        }
        // The added views stack vertically: the tab widget on top, then an empty content area,
        // then, if needed, a fragment container that takes the remaining height through weight 1.
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        addView(ll, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        if (findViewById(android.R.id.tabs) == null) {
            TabWidget tw = new TabWidget(context);
            tw.setId(android.R.id.tabs);
            tw.setOrientation(TabWidget.HORIZONTAL);
            ll.addView(tw, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 0));
        }
        if (findViewById(android.R.id.tabcontent) == null) {
            FrameLayout fl = new FrameLayout(context);
            fl.setId(android.R.id.tabcontent);
            ll.addView(fl, new LinearLayout.LayoutParams(0, 0, 0));
        }
        // The container is looked up from the root of this view's hierarchy because it may lie
        // outside the TabHost. One is created here only when nothing there has that id.
        if (getRootView().findViewById(mContainerId) == null) {
            FrameLayout content = new FrameLayout(context);
            content.setId(mContainerId);
            ll.addView(content, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    /**
     * 必须用带 FragmentManager 与容器 id 的 setup
     */
    @Override
    @Deprecated
    public void setup() {
        // Plain setup would leave no FragmentManager or container, so it always throws.
        throw new IllegalStateException("Must call setup(context, fragmentManager, containerId)");
    }

    /**
     * @param context     页面
     * @param manager     管理各 tab Fragment 的 FragmentManager
     * @param containerId 显示 Fragment 的容器 id（可以在 TabHost 之外，通常是 realtabcontent）
     */
    public void setup(@NonNull Context context, @NonNull FragmentManager manager, int containerId) {
        // The id is stored before ensureHierarchy, which uses it to find or create the container.
        mContainerId = containerId;
        ensureHierarchy(context);
        // TabHost.setup needs the tabs and tabcontent children that ensureHierarchy has just
        // guaranteed.
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        // 外部设置的切换监听由 onTabChanged 转发
        super.setOnTabChangedListener(this);

        // 保存 / 恢复当前 tab 需要 id
        if (getId() == View.NO_ID) {
            setId(android.R.id.tabhost);
        }
    }

    @Override
    public void setOnTabChangedListener(@Nullable OnTabChangeListener l) {
        // Stores the listener rather than replacing this view as TabHost's listener. Fragment
        // switching keeps running, and onTabChanged forwards each change to the stored listener.
        mOnTabChangeListener = l;
    }

    /**
     * 添加一个 tab
     *
     * @param tabSpec tab 的 tag 与指示器（newTabSpec(tag).setIndicator(...)）
     * @param clss    tab 的 Fragment 类，首次显示时创建
     * @param args    Fragment 的参数，可以为 null
     */
    public void addTab(@NonNull TabHost.TabSpec tabSpec, @NonNull Class<?> clss, @Nullable Bundle args) {
        if (mFragmentManager == null) {
            throw new IllegalStateException("FragmentTabHost: call setup(context, manager, containerId) before addTab");
        }
        // Each tab gets empty TabHost content; its page is the fragment.
        tabSpec.setContent(new DummyTabFactory(mContext));

        final String tag = tabSpec.getTag();
        final TabInfo info = new TabInfo(tag, clss, args);

        // 页面重建时 FragmentManager 已恢复了同 tag 的 Fragment：沿用它
        info.fragment = mFragmentManager.findFragmentByTag(tag);
        // After attach, a restored fragment for a tab that is not current is hidden at once.
        // Before attach, initTab does the same.
        if (mAttached && info.fragment != null && !info.fragment.isHidden()
                && !TextUtils.equals(tag, getCurrentTabTag())) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            ft.hide(info.fragment);
            commit(ft);
        }

        // The info must be in mTabs before TabHost.addTab. Adding the first tab selects it and
        // calls onTabChanged, which looks the tag up in mTabs.
        mTabs.add(info);
        addTab(tabSpec);
    }

    /**
     * 所有 tab 添加完后调用：整理已恢复的 Fragment（非当前 tab 的隐藏），并立即显示当前 tab。
     * 可重复调用。
     */
    public void initTab() {
        if (mFragmentManager == null) {
            return;
        }
        final String currentTag = getCurrentTabTag();

        FragmentTransaction ft = null;
        for (int i = 0, count = mTabs.size(); i < count; i++) {
            final TabInfo tab = mTabs.get(i);
            if (tab.fragment == null) {
                tab.fragment = mFragmentManager.findFragmentByTag(tab.tag);
            }
            // Fragments restored as visible are hidden unless they belong to the current tab, all
            // in one transaction.
            if (tab.fragment != null && !tab.fragment.isHidden() && !tab.tag.equals(currentTag)) {
                if (ft == null) {
                    ft = mFragmentManager.beginTransaction();
                }
                ft.hide(tab.fragment);
            }
        }

        // 之后的切换即时提交；先显示当前 tab
        mAttached = true;
        // The same transaction also shows the current tab, so the cleanup and the first show
        // commit together. If nothing changed, ft stays null and nothing is committed.
        ft = doTabChanged(currentTag, ft);
        if (ft != null) {
            commit(ft);
        }
    }

    /**
     * 取某个 tab 的 Fragment（还没显示过的 tab 返回 null）
     *
     * @param tag tab 的 tag（newTabSpec 时给的）
     */
    @Nullable
    public Fragment getChildFragment(String tag) {
        TabInfo info = getTabInfoForTag(tag);
        if (info != null && info.fragment != null) {
            return info.fragment;
        }
        // Falls back to the manager, which may hold a fragment for the tag that the TabInfo has
        // not picked up yet; before setup the result is null.
        return mFragmentManager == null ? null : mFragmentManager.findFragmentByTag(tag);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs the deferred first show once per attach; initTab itself sets mAttached.
        if (!mAttached) {
            initTab();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The next attach runs initTab again; with mLastTab still current, that only hides stray
        // visible fragments.
        mAttached = false;
    }

    @Override
    @NonNull
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.curTab = getCurrentTabTag();
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Selecting the saved tab goes through onTabChanged. Its fragment is shown then if
        // attached, otherwise when initTab runs.
        setCurrentTabByTag(ss.curTab);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Before attach the change is not applied here; initTab later shows whichever tab is
        // current at that time.
        if (mAttached) {
            final FragmentTransaction ft = doTabChanged(tabId, null);
            if (ft != null) {
                commit(ft);
            }
        }
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
    }

    /**
     * 隐藏上一个 tab 的 Fragment，显示（首次时创建并加入）新 tab 的 Fragment
     */
    @Nullable
    private FragmentTransaction doTabChanged(@Nullable String tag, @Nullable FragmentTransaction ft) {
        final TabInfo newTab = getTabInfoForTag(tag);
        // When the tab is unchanged, the given transaction is returned untouched and may be null,
        // so callers commit only when there is work.
        if (mLastTab != newTab) {
            if (ft == null) {
                ft = mFragmentManager.beginTransaction();
            }

            if (mLastTab != null && mLastTab.fragment != null) {
                ft.hide(mLastTab.fragment);
            }

            if (newTab != null) {
                if (newTab.fragment == null) {
                    // Created by the manager's FragmentFactory from the class name, then added
                    // under the tab's tag so findFragmentByTag finds it after recreation.
                    newTab.fragment = mFragmentManager.getFragmentFactory()
                            .instantiate(mContext.getClassLoader(), newTab.clss.getName());
                    newTab.fragment.setArguments(newTab.args);
                    ft.add(mContainerId, newTab.fragment, newTab.tag);
                } else if (newTab.fragment.isDetached()) {
                    ft.attach(newTab.fragment);
                    ft.show(newTab.fragment);
                } else {
                    ft.show(newTab.fragment);
                }
            }

            mLastTab = newTab;
        }
        return ft;
    }

    /**
     * 允许状态保存之后提交（例如 onNewIntent 里切换 tab 时），页面已销毁时不再提交
     */
    private void commit(FragmentTransaction ft) {
        if (mFragmentManager.isDestroyed()) {
            return;
        }
        ft.commitAllowingStateLoss();
    }

    @Nullable
    private TabInfo getTabInfoForTag(String tabId) {
        // A linear scan; a null or unknown tag matches nothing and returns null.
        for (int i = 0, count = mTabs.size(); i < count; i++) {
            final TabInfo tab = mTabs.get(i);
            if (tab.tag.equals(tabId)) {
                return tab;
            }
        }
        return null;
    }
}
