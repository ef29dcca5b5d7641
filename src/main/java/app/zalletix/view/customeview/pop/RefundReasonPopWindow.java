/*
 * Shows a list of refund reasons in a popup and forwards reason taps from its adapter to an
 * optional ItemOnClickInterface. When shown, it dims the Activity and plays a pop-in animation on
 * its root. setData and getPosition work through the adapter, which exists only after initView has
 * run. Confirm and close both just dismiss the window, and callers read the selected index back
 * through getPosition.
 */
package app.zalletix.view.customeview.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.entity.resulte.RefundReasonBean;
import app.zalletix.zpage.me.adapter.RefundReasonAdapter;
import app.draleria.bussinessutils.base.BasePopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class RefundReasonPopWindow extends BasePopupWindow {

    @BindView(app.zalletix.draleria.R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(app.zalletix.draleria.R.id.ll_root)
    LinearLayout ll_root;

    @BindView(app.zalletix.draleria.R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    private RefundReasonAdapter popAdapter;

    // Pop-in animation for the content
    private Animation animation;

    private Activity activity;

    private List<RefundReasonBean> datas;

   private ItemOnClickInterface itemOnClickInterface;

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    /**
     * The context must be an Activity, since it is cast for dimming and dismiss handling. The
     * animation is loaded once here and reused on every show.
     */
    public RefundReasonPopWindow(Context context, int w) {
        super(context, R.layout.pop_refund_reason, 0);
        activity = (Activity) context;
        setOnDismissListener(activity);
        animation = AnimationUtils.loadAnimation(activity, R.anim.pop_in);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The host is dimmed before the window appears.
        lightOff(activity);
        super.showAtLocation(parent, gravity, x, y);
        // ll_root is null until views are bound, so an early show skips the animation instead of
        // failing.
        if (animation != null && ll_root != null) {
            ll_root.startAnimation(animation);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (ll_root != null) {
            // This stops any animation still running on the root once the window is closed.
            ll_root.clearAnimation();
        }
    }

    @Override
    public void initView() {
        // Binds the annotated fields, including those with ids from the draleria R class, to the
        // content view provided by the base class.
        ButterKnife.bind(this, getContentView());

        LinearLayoutManager layoutManager = new LinearLayoutManager(App.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        popAdapter = new RefundReasonAdapter();
        recycler_view.setAdapter(popAdapter);
        // The adapter's listener reads the external callback at tap time, so the callback can be
        // set before or after initView. Taps with no callback set are ignored.
        popAdapter.setItemOnClickInterface((view, position) -> {
            if (this.itemOnClickInterface != null) {
                this.itemOnClickInterface.onItemClick(view,position);
            }
        });

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.btn_confirm, app.zalletix.draleria.R.id.iv_close})
    void onClick(View view) {
        int id = view.getId();
        // Both buttons only dismiss the window. The chosen reason is left for callers to fetch
        // through getPosition.
        if (id == R.id.btn_confirm || id == app.zalletix.draleria.R.id.iv_close) {
            dismiss();
        }
    }

    // Fills the list and the text view showing the chosen reason
    public void setData(List<RefundReasonBean> datas, TextView tv_reason) {
        // Before initView has created the adapter, this call does nothing and the data is dropped.
        if (popAdapter != null) {
            popAdapter.setList(datas, tv_reason);
        }
    }

    // Selected position, or -1 before the list is set up
    public int getPosition() {
        // Delegates to the position that the adapter tracks itself.
        if (popAdapter != null) {
            return popAdapter.getPosition();
        }
        return -1;
    }


    public interface ItemOnClickInterface{
        void onItemClick(View view,int position);
    }

}
