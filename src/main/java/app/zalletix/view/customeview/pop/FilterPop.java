/*
 * Shows the options of a FilterBean as a full-width grid popup, lets the user pick one and reports
 * the chosen code to a listener. The constructor inflates and binds the layout and shows at most
 * the first eight options. It also wires an expand icon that toggles between those eight and the
 * full list. Grid taps record the selected code and name in fields that the reset and confirm
 * buttons later read, so the confirm callback receives whatever the last tap or reset left.
 */
package app.zalletix.view.customeview.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.resulte.FilterBean;
import app.zalletix.zpage.search.adapter.ConstellationAdapter;
import app.draleria.bussinessutils.utils.MapFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.buried.point.BPSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterPop extends PopupWindow {
    private View mContentView;
    private Activity mContext;
    private ConstellationAdapter constellationAdapter;
    private FilterBean mFilterBean;
    @BindView(R.id.view_dismiss)
    View view_dismiss;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.iv_extends)
    ImageView ivExtends;
    @BindView(R.id.gridView)
    GridView gridView;

    /**
     * Holds the full option list. The adapter holds either its first eight entries or all of them.
     */
    private List<FilterBean.ListBean> filterList = new ArrayList<>();

    /**
     * A reused buffer for the collapsed, eight-item view.
     */
    List<FilterBean.ListBean> shortList = new ArrayList<>();

    /**
     * True while the grid shows every option.
     */
    private boolean isExtense = false;

    /**
     * These stay empty until a grid item is tapped, and become null after a reset.
     */
    private String code = "";
    private String selectName = "";
    private OnPopFiltrateListener mListener;

    public FilterPop(Activity context,FilterBean filterBean) {
        super(context);
        this.mContext = context;
        mContentView = View.inflate(context, R.layout.pop_filter, null);
        ButterKnife.bind(this,mContentView);
        setContentView(mContentView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A non-null background lets the focusable popup be dismissed by touches outside it.
        setBackgroundDrawable(new BitmapDrawable());
        constellationAdapter = new ConstellationAdapter(mContext);
        gridView.setAdapter(constellationAdapter);
        // If there is no bean or the list is empty, the constructor stops here. The grid stays
        // empty, and the expand, grid and dismiss listeners are never attached.
        if (filterBean==null||filterBean.getList().size()==0) return;
        this.mFilterBean = filterBean;
        filterList.clear();
        filterList.addAll(mFilterBean.getList());
        if (mFilterBean!=null) {
            tv_name1.setText(mFilterBean.getName());
        }
        // With eight or fewer options there is nothing to expand, so the icon is hidden and its
        // index loops never run.
        if (filterList.size()<=8) {
            ivExtends.setVisibility(View.GONE);
        }
        // For example, with 12 options the grid first shows indices 0 to 7, taken from a new list
        // copied out of the sublist.
        constellationAdapter.setData(filterList.size()<=8 ? filterList : new ArrayList<>(filterList.subList(0, 8)));
        ivExtends.setOnClickListener(view -> {
            // Expanding appends indices 8 onward to what the adapter already holds, which is 4
            // items for 12 options. Collapsing rebuilds the first eight and replaces the adapter
            // data.
            if (!isExtense){
                List<FilterBean.ListBean> list = new ArrayList<>();
                for(int i = 8;i < filterList.size();i++){
                    list.add(filterList.get(i));
                }
                constellationAdapter.addData(list);
                isExtense = true;
            }else {
                // This branch is reached only when more than eight options exist, since the icon
                // is hidden otherwise, so indices 0 to 7 are always valid.
                shortList.clear();
                for(int i = 0 ;i < 8; i ++){
                    shortList.add(filterList.get(i));
                }
                constellationAdapter.setData(shortList);
                isExtense = false;
            }
        });
        gridView.setOnItemClickListener((adapterView, view, i, l) -> {
            // Position i indexes the adapter's current list, which lines up with filterList in
            // both the collapsed and expanded views.
            constellationAdapter.setCheckItem(i);
            List<FilterBean.ListBean> dataList = constellationAdapter.getDataList();
            code = dataList.get(i).getCode();
            selectName = dataList.get(i).getName();
        });
        view_dismiss.setOnClickListener(view -> dismiss());

    }

    @OnClick({R.id.tv_reset,R.id.tv_filtrate})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_reset:
                // After a reset, confirm passes null to the listener and skips the tracking event.
                code = null;
                selectName = null;
                constellationAdapter.reset();
                break;
            case R.id.tv_filtrate:
                // The tracking event needs a selected name, but the listener is called whether or
                // not anything is selected.
                if (mContext!=null && !TextUtils.isEmpty(selectName)) {
                    HashMap<String, Object> mapObject = MapFactory.ofObjectMap();
                    mapObject.put("分类名称",selectName);//分类名称
                    BPSDK.getInstance().track(mContext,"searchResult_cat_confirm_click",mapObject);
                }
                if (mListener!=null)
                mListener.onPopFiltrate(code);
                break;
            default:
                break;
        }
    }

    public void setOnPopFilterListener(OnPopFiltrateListener listener){
        this.mListener = listener;
    }

    public interface OnPopFiltrateListener {
        void onPopFiltrate(String trim);
    }
}
