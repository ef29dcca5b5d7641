/*
 * Base fragment that inflates the subclass layout, hands the root view to initViews and starts
 * loadData once. Loading runs in onActivityCreated when the fragment is already visible, or later
 * in setUserVisibleHint when it becomes visible after its view exists. After loading has started,
 * each later visible hint calls changeVisibleOnLoadCompleted instead.
 */
package com.base;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载的Fragment基类
 */

public abstract class LazyLoadFragment extends BaseFragment {

    /******************************页面初始化和加载数据是否完成标志位******************************/
    private boolean isViewCreated;
    private boolean isLoadDataCompleted;//是否已经加载完成
    /********************************************************************************************/



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //Fragment布局的id获取子类重写
        View rootView = inflater.inflate(getLayout(), container, false);

        //初始化
        initViews(rootView);

        // Set only after initViews returns, so a visible hint that arrives earlier does not start
        // loading before the views are ready.
        isViewCreated = true;

        return rootView;
    }

    /**
     * v4版本的fragment
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Checked before the load branch so the hint that first starts loading does not also call
        // changeVisibleOnLoadCompleted.
        if(isVisibleToUser && isLoadDataCompleted){//如果这个Fragment对用户可见, 并且已经加载完成
            changeVisibleOnLoadCompleted();
        }
        if(isVisibleToUser && isViewCreated && !isLoadDataCompleted){//如果这个Fragment对用户可见, 并且初始化UI完成, 并且没有加载完成过
            // Raised before loadData so the flag marks loading as started, which keeps a second
            // visible hint from starting it again.
            isLoadDataCompleted = true;

            loadData();
        }
    }

    /**
     * v4版本的Fragment
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getUserVisibleHint()){//获取这个Fragment是否对用户可见, 默认为true
            // Covers fragments that are visible by default and never get a visible hint; the flag
            // makes later hints call changeVisibleOnLoadCompleted rather than load again.
            isLoadDataCompleted = true;

            loadData();
        }
    }

    protected abstract void initViews(View rootView);
    protected abstract void loadData();
    protected abstract void changeVisibleOnLoadCompleted();
    protected abstract int getLayout();
}
