/*
 * Lets the user pick an express company and returns it to the caller. initView creates
 * ExpressListPresenter and sets up two vertical lists, and initData requests the full list with a
 * null query; expressListSuccess tags each entry with the first letter of its name's pinyin, sorts
 * by it and shows the list with a header at each new letter. Each edit of the search field sends
 * the typed text to the presenter, and searchExpressListSuccess shows the matches in the second
 * list or an empty view. A tap in either list sets RESULT_OK with the chosen ExpressBean under
 * "expressBean" and closes the screen.
 */
package app.zalletix.zpage.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.ExpressBean;
import app.zalletix.presenter.order.ExpressListPresenter;
import app.zalletix.presenter.order.ExpressListView;
import app.zalletix.draleria.R;
import app.zalletix.zpage.me.adapter.SearchByExpressAdapter;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.Collections;
import java.util.List;

/**
 * Implements ExpressListView so the presenter can deliver both the full list and search results
 * here.
 */
public class SelectByExpressActivity extends BaseActivity implements View.OnClickListener, ExpressListView {
    @BindView(app.zalletix.R.id.rc_by_express)
    RecyclerView rc_by_express;
    @BindView(app.zalletix.R.id.tv_search)
    EditText etSearchContact;
    @BindView(app.zalletix.R.id.rc_search_express)
    RecyclerView rcSearch;
    @BindView(app.zalletix.R.id.tv_search_clear)
    ImageView ivClear;
    @BindView(R.id.emptyView)
    ConstraintLayout emptyView;

    /**
     * Created in initView; initData uses it without a null check, so initView must have run first.
     */
    private ExpressListPresenter expressListPresenter;
    private SearchByExpressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, app.zalletix.R.layout.activity_select_by_express, app.zalletix.R.layout.title_select_express);
    }

    @Override
    public void initView() {
        super.initView();
        initPresenter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rc_by_express.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        rcSearch.setLayoutManager(layoutManager2);

        // The search list starts empty and uses the same row layout as the full list, but its
        // adapter has no letter headers.
        adapter = new SearchByExpressAdapter(app.zalletix.R.layout.item_by_express_content, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("expressBean", (ExpressBean) adapter.getData().get(position));
                setResult(RESULT_OK, intent);
                finishAnimation();
            }
        });
        rcSearch.setAdapter(adapter);
        etSearchContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the search list and queries again on every change; empty
                // text restores the full list, hides the search list and the empty view, and drops
                // old matches.
                if (!StringUtils.isEmpty(etSearchContact.getText().toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                    rcSearch.setVisibility(View.VISIBLE);
                    expressListPresenter.getExpressList(etSearchContact.getText().toString());
                } else {
                    rcSearch.setVisibility(View.GONE);
                    rc_by_express.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    ivClear.setVisibility(View.GONE);
                    rcSearch.setVisibility(View.GONE);
                    adapter.setNewData(null);
                }
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged with empty input, which resets the
                // lists.
                etSearchContact.setText("");
            }
        });
    }

    private void initPresenter() {
        expressListPresenter = new ExpressListPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        // A null query requests the full list.
        expressListPresenter.getExpressList(null);
    }

    @OnClick({R.id.ibt_back})
    public void onClick(View v) {
        if (v.getId() == R.id.ibt_back) {
            finishAnimation();
        }
    }

    @Override
    public void expressListSuccess(List<ExpressBean> data) {
        // Each name is converted to pinyin with no separator and keeps only its first character,
        // so a name whose pinyin starts with "Y" gets the key "Y"; a null conversion gets "#".
        for (int i = 0; i < data.size(); i++) {
            String pinyin = Pinyin.toPinyin(data.get(i).getName(), "");
            if (pinyin == null)
                pinyin = "#";
            data.get(i).setPinyin(pinyin.substring(0, 1));
        }
        // Sorts the list in place by key; "#" comes before the letters because its code point is
        // lower than 'A', and Collections.sort is stable, so names sharing a letter keep their
        // received order.
        Collections.sort(data, (o1, o2) -> o1.getPinyin().compareTo(o2.getPinyin()));
        // A new adapter replaces the previous one on each call; convert reads neighbours from the
        // same sorted list to decide on headers.
        BaseQuickAdapter<ExpressBean, BaseViewHolder> adapter = new BaseQuickAdapter<ExpressBean, BaseViewHolder>(app.zalletix.R.layout.item_by_express_content, data) {
            @Override
            protected void convert(BaseViewHolder helper, ExpressBean item) {
                TextView tvContent = helper.getView(R.id.tv_name);
                TextView tvPin = helper.getView(app.zalletix.R.id.tv_pin);
                tvContent.setText(item.getName());
                // The first row always shows its letter, since there is no previous row to compare
                // with.
                if (helper.getLayoutPosition() == 0) {
                    tvPin.setVisibility(View.VISIBLE);
                    tvPin.setText(item.getPinyin());
                } else {
                    // show the letter header only where the first letter changes
                    if (item.getPinyin().equals(data.get(helper.getLayoutPosition() - 1).getPinyin())) {
                        tvPin.setVisibility(View.GONE);
                    } else {
                        tvPin.setVisibility(View.VISIBLE);
                        tvPin.setText(item.getPinyin());
                    }
                }
            }
        };
        rc_by_express.setAdapter(adapter);
        // Selecting from the full list returns the result the same way as the search list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("expressBean", (ExpressBean) adapter.getData().get(position));
                setResult(RESULT_OK, intent);
                finishAnimation();
            }
        });
    }

    @Override
    public void searchExpressListSuccess(List<ExpressBean> data) {
        // Null or empty matches hide both lists and show the empty view; the full list returns
        // only once the search text is cleared.
        if (!ListUtils.isEmpty(data)) {
            rcSearch.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter.setNewData(data);
        } else {
            rcSearch.setVisibility(View.GONE);
            rc_by_express.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

    }
}
