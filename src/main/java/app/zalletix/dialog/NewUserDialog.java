/*
 * Dialog that presents new-user products in a three-column grid with a button that opens the
 * special-commodity screen. The constructor inflates and binds the layout, installs the adapter,
 * and adds an item decoration that spaces the columns. setData hands the product list to the
 * adapter. A tap outside does not close it; the close icon and the go button both dismiss it.
 */
package app.zalletix.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.dialog.adapter.NewUserAdapter;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.zpage.commodity.SpecialCommodityActivity;
import app.draleria.bussinessutils.base.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class NewUserDialog extends BaseDialog {
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.newUser_RecycleView)
    RecyclerView newUser_RecycleView;
    @BindView(R.id.btn_go)
    Button btn_go;
    private NewUserAdapter mNewUserAdapter;
    private Activity mActivity;

    public NewUserDialog(Context context) {
        super(context);
        // The context must be an Activity. Any other context fails this cast in the constructor,
        // and btn_go later needs the Activity to start a screen.
        mActivity = (Activity) context;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_new_user_list, null);
        ButterKnife.bind(this,v);
        contentView(v).canceledOnTouchOutside(false);
        mNewUserAdapter = new NewUserAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        newUser_RecycleView.setLayoutManager(gridLayoutManager);
        newUser_RecycleView.setAdapter(mNewUserAdapter);
        newUser_RecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                //相隔横向间距
                outRect.top = 0;
                outRect.bottom = 0;
                // Columns 0 and 1 get a dp_15 gap on their right, and column 2 gets none, so the
                // gaps fall only between columns. For example, a row of three items has two 15 dp
                // gaps and no trailing gap. Top and bottom are zero, so rows touch vertically.
                switch (layoutParams.getSpanIndex()) {
                    case 0:
                    case 1:
                        outRect.left = 0;
                        outRect.right = getContext().getResources().getDimensionPixelSize(R.dimen.dp_15);
                        break;
                    case 2:
                        outRect.left = 0;
                        outRect.right = 0;
                        break;
                }
            }
        });
    }

    public void setData(List<CategoryCommoditiesResult.ListBean> newUserBeans){
        // The adapter is always created in the constructor, so the null check never blocks a call
        // after construction.
        if (mNewUserAdapter!=null){
            mNewUserAdapter.setList(newUserBeans);
        }
    }

    @OnClick({R.id.iv_close,R.id.btn_go})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_go:
                // The dialog is dismissed before the new screen starts, so it does not stay open
                // over that screen.
                dismiss();
                mActivity.startActivity(new Intent(mActivity, SpecialCommodityActivity.class));

                break;
        }
    }
}
