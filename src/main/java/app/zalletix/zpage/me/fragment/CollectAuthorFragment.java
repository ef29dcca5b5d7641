/*
 * Inflates a fixed layout through BaseFragment and adds no state or behaviour of its own.
 */
package app.zalletix.zpage.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.R;
import app.zalletix.common.base.BaseFragment;

/**
 * 收藏页的“作者”页。服务端没有收藏作者的接口，这一页只显示空白提示；
 * 它不参与管理模式（收藏页在这一页不切换管理）。
 */
public class CollectAuthorFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // It goes through the same BaseFragment layout helper, with the same flags, as the
        // commission details page.
        return super.onCreateView(inflater, container, R.layout.fragment_collect_author, true, false);
    }
}
