/*
 * A dialog fragment that shows a list of promotion boost details in a three-column grid. It uses
 * the dialog_bottom style but is centred and full width. Data can arrive before or after the view
 * exists: bindData always keeps the list but pushes it to the adapter only once the adapter
 * exists, and onViewCreated builds the adapter and replays any kept non-empty list. The close icon
 * and a touch outside dismiss it.
 */
package app.zalletix.zpage.zhuli.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.draleria.R;
import app.zalletix.zpage.zhuli.adapter.SupportInfoAdapter;
import app.draleria.bussinessutils.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持个数
 */
public class SupportInfoDialog extends DialogFragment {
    @BindView(app.zalletix.R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.iv_close)
    ImageView mClose;
    private OnPressBuyListener mlistener;
    /**
     * Starts empty rather than null, so onViewCreated can call isEmpty before any bindData.
     */
    private List<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos> list = new ArrayList<>();
    private SupportInfoAdapter mAdapter;





    public interface OnPressBuyListener {
        void onPressBuyClick(String promotionLuckyGroupId);
    }


    /**
     * The Bundle is empty, so all data reaches the dialog through bindData.
     */
    public static SupportInfoDialog newInstance() {

        Bundle args = new Bundle();

        SupportInfoDialog fragment = new SupportInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, app.zalletix.R.style.dialog_bottom);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is non-null only when the fragment is shown as a dialog, so this needs it
        // opened through show rather than embedded as a plain fragment.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(app.zalletix.R.layout.dialog_support, container);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        // Each grid row holds three entries from the list.
        mRecycler.setLayoutManager(new GridLayoutManager(getContext(),3));
        mAdapter = new SupportInfoAdapter();
        mRecycler.setAdapter(mAdapter);
        mClose.setOnClickListener((view1 -> {
            dismiss();
        }));
        // Replays a list given to bindData before the view and adapter existed.
        if (!list.isEmpty()){
            bindData(list);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs after super.onStart, when the dialog window exists. It sets the width to fill
            // the screen and lets the height follow the content.
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(attributes);

        }
    }
    /**
     * An empty list replaces the stored one but leaves whatever the adapter already shows.
     */
    public void bindData(List<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos> list){
        this.list =list;
        if (mAdapter!=null&&list.size()>0){
            mAdapter.setNewData(list);
        }
    }
    public void setOnPressBuyListener(OnPressBuyListener listener){
        mlistener = listener;
    }



    /**
     * Returns the opposite of DateUtils.isDateOneBigger(nowTime, time), so the result is true
     * exactly when that check is false.
     */
    private boolean checkTimeEnd(String time ) {
        boolean isEnd;
        String nowTime = DateUtils.getNowTime();
        boolean isCurrentEnd = DateUtils.isDateOneBigger(nowTime, time);
        if (isCurrentEnd) {
            isEnd = false;
        } else {
            isEnd = true;
        }
        return isEnd;
    }

}
