/*
 * Edits an order's remark text and manages the saved shortcut tags shown beneath it, both wired to
 * the text field through the OrderRemarkHelp singleton in initData. The tvSave button toggles
 * between view mode and edit mode, and its Boolean tag records which mode is active. In edit mode,
 * tag clicks reported by the helper's listener are collected as positions in integerList. Leaving
 * edit mode deletes those entries from RemarkCacheHelper's cached list and redraws the tags. The
 * finish button returns the text and the caller's position with result code 2. If deletions are
 * still pending, it first shows a dialog that either leaves without applying them or applies them
 * and stays.
 */
package app.zalletix.zpage.confirmorder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderRemarkActivity extends BaseActivity {
    @BindView(app.zalletix.draleria.R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.et_help)
    EditText etInput;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.flow_history1)
    TagFlowLayout tagFlowLayout;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    /**
     * Positions of tags tapped in edit mode, waiting to be deleted; emptied by deleteData.
     */
    private List<Integer> integerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_order_remark, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("订单备注");
        tvAdd.setVisibility(View.VISIBLE);
        tvAdd.setText("完成");
        tvAdd.setTextColor(getResources().getColor(R.color.tv_color_black));
        // false means view mode. onClick casts this tag to Boolean, so it has to be set here
        // before any click can arrive.
        tvSave.setTag(false);
        tvSave.setTextColor(getResources().getColor(R.color.tv_color_black));
    }

    @Override
    public void initData() {
        super.initData();
        OrderRemarkHelp.getInstance().dealInputText(etInput, tvNumber);
        // The last argument is the edit-mode flag. Elsewhere it is passed as true when entering
        // edit mode and false when redrawing after deletions.
        OrderRemarkHelp.getInstance().dealShortcut(this, etInput, tagFlowLayout, false);
        String remark=getIntent().getStringExtra("context");
        etInput.setText(remark);
        integerList = new ArrayList<>();
        // Every reported position is appended, including while in view mode, since the list is not
        // cleared on entering edit mode.
        OrderRemarkHelp.getInstance().setOnItemClickListener(new OrderRemarkHelp.IOrderRemarkLis() {
            @Override
            public void setOnItemClickListener(int pos) {
                integerList.add(pos);
            }
        });
    }


    @OnClick({R.id.tvSave, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSave:
                // Entering edit mode redraws the tags in their editable form. Leaving it applies
                // the collected deletions.
                if (!(Boolean) tvSave.getTag()) {
                    tvSave.setTag(true);
                    tvSave.setText("保存");
                    OrderRemarkHelp.getInstance().dealShortcut(this, etInput, tagFlowLayout, true);
                    tvSave.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    tvSave.setTag(false);
                    tvSave.setText("编辑");
                    tvSave.setTextColor(getResources().getColor(R.color.tv_color_black));
                    deleteData();
                }
                break;
            case R.id.tv_add:
                // Edit mode is detected by comparing the label with the literal set when entering
                // it, so both literals must stay identical.
                if (tvSave.getText().equals("保存")) {
                    // The dialog appears only in edit mode with at least one collected position;
                    // otherwise the remark is returned straight away.
                    if (!ListUtils.isEmpty(integerList)) {
                        final HintDialog hintDialog = DialogUtils.getInstance().getHintDialog(this, "提示", "还未保存标签，是否保存", "放弃", "保存", null);
                        hintDialog.setLeftColor(Color.parseColor("#d7000f"));
                        hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
                            @Override
                            public void onLeftClickListener() {
                                // Finishes without calling result(), so no remark is returned and
                                // the collected deletions are dropped.
                                hintDialog.dismiss();
                                finishAnimation();
                            }

                            @Override
                            public void onRightClickListener() {
                                // Applies the deletions and returns to view mode but keeps the
                                // screen open; the user must press finish again to return the
                                // remark.
                                hintDialog.dismiss();
                                tvSave.setTag(false);
                                tvSave.setText("编辑");
                                tvSave.setTextColor(getResources().getColor(R.color.tv_color_black));
                                deleteData();
                            }

                            @Override
                            public void onCentreClickListener() {

                            }
                        });
                        hintDialog.show();
                    } else {
                        result();
                    }
                } else {
                    result();
                }
                break;
        }
    }


    private void result() {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putString("remark", etInput.getText().toString());
        // The caller's position is echoed back (-1 if absent) so it can tell which item the remark
        // belongs to.
        b.putInt("position", getIntent().getIntExtra("position", -1));
        intent.putExtras(b);
        setResult(2, intent);
        finishAnimation();
        // Runs after finishAnimation, because starting the finish does not stop this method. Only
        // non-empty text is stored as a new shortcut.
        if (!StringUtils.isEmpty(etInput.getText().toString())) {
            OrderRemarkHelp.getInstance().insertData(etInput);
        }

    }

    private void deleteData() {
        if (!ListUtils.isEmpty(integerList)) {
            try {
                for (Integer integer : integerList) {
                    // Each collected position indexes the cached list. Any exception is caught, so
                    // one bad index ends the loop without crashing. The toast fires once every
                    // collected entry has been deleted.
                    RemarkCacheHelper.getInstance().delete(RemarkCacheHelper.getInstance().getData().get(integer));
                }
                ToastCenter.init().showCenter("保存成功");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even when a delete throws, so failed positions are not retried.
            integerList.clear();
        }
        // Reached on every call, empty list or not, and redraws the tags in view mode.
        OrderRemarkHelp.getInstance().dealShortcut(this, etInput, tagFlowLayout, false);
    }
}
