/*
 * A chooser for the member card to bind. initView copies the cards from the intent into mCards and
 * shows them in a RecyclerView, one radio per row, all driven by the single index mSelected. The
 * skip and confirm buttons finish with result code 0 and a "cardNo" extra. Back and the title back
 * button go through onBackPressed, which finishes with RESULT_OK and no data.
 */
package app.zalletix.zpage.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.VipCardBean;

import java.util.ArrayList;

/**
 * 注册时手机号名下有多张会员卡：选一张绑定。
 * <p>
 * 入参 "cardList"（会员卡）、"mobile"（手机号）、"msgCode"（已输入的验证码）。
 * 选定或选择不绑定后以结果码 0 返回，"cardNo" 为选中的卡号（不绑定时为空串），调用方随即注册并登录；
 * 直接返回则以 RESULT_OK 返回且不带数据，调用方留在原页面。
 */
public class VipCardBindActivity extends BaseActivity {

    /** 调用方（SMSActivity 等）按结果码 0 接收选卡结果 */
    private static final int RESULT_CARD_CHOSEN = 0;

    private final ArrayList<VipCardBean> mCards = new ArrayList<>();
    /**
     * Starts at 0, so the first card is checked before any tap. With an empty list, the confirm
     * button's bounds check turns this into an empty card number.
     */
    private int mSelected = 0;
    private RecyclerView.Adapter<CardHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_vip_card_bind, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("选择会员卡");
        ArrayList<VipCardBean> cards = getIntent().getParcelableArrayListExtra("cardList");
        if (cards != null) {
            // The cards are copied before the hint is built, so the hint's count is the number
            // actually listed, or 0 when the extra is missing.
            mCards.addAll(cards);
        }
        String mobile = getIntent().getStringExtra("mobile");
        ((TextView) findViewById(R.id.tv_vip_card_bind_hint)).setText(
                "手机号" + (mobile == null ? "" : mobile) + "名下有" + mCards.size() + "张会员卡，请选择要绑定的一张");

        RecyclerView recyclerView = findViewById(R.id.rv_vip_card_bind_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerView.Adapter<CardHolder>() {
            @NonNull
            @Override
            public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new CardHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_vip_card_bind, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull CardHolder holder, int position) {
                holder.tvCardNo.setText(mCards.get(position).getCardNo());
                holder.rbCheck.setChecked(position == mSelected);
                holder.itemView.setOnClickListener(v -> {
                    int previous = mSelected;
                    // The position is read from the holder at click time instead of the bound
                    // position, since rows are reused. Notifying the old and new rows redraws just
                    // those two radios: moving from row 0 to row 2 unchecks 0 and checks 2.
                    mSelected = holder.getAdapterPosition();
                    notifyItemChanged(previous);
                    notifyItemChanged(mSelected);
                });
            }

            @Override
            public int getItemCount() {
                return mCards.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setEvent() {
        super.setEvent();
        // Skipping returns an empty string, the same value confirm sends when no valid card is
        // selected.
        findViewById(R.id.btn_vip_card_bind_skip).setOnClickListener(v -> finishWithCard(""));
        findViewById(R.id.btn_vip_card_bind_sure).setOnClickListener(v -> {
            // Also covers mSelected being -1, which getAdapterPosition returns for a row that is
            // no longer in the adapter.
            if (mSelected >= 0 && mSelected < mCards.size()) {
                finishWithCard(mCards.get(mSelected).getCardNo());
            } else {
                finishWithCard("");
            }
        });
        // 返回键和标题栏返回：不选卡、不注册
        findViewById(R.id.ibt_back).setOnClickListener(v -> onBackPressed());
    }

    private void finishWithCard(String cardNo) {
        Intent intent = new Intent();
        intent.putExtra("cardNo", cardNo);
        // Code 0 has the same value as Activity.RESULT_CANCELED, while RESULT_OK is -1, so the
        // caller tells a choice from a plain back by these codes.
        setResult(RESULT_CARD_CHOSEN, intent);
        finishAnimation();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finishAnimation();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final TextView tvCardNo;
        final RadioButton rbCheck;

        CardHolder(View itemView) {
            super(itemView);
            tvCardNo = itemView.findViewById(R.id.tv_vip_card_no);
            rbCheck = itemView.findViewById(R.id.rb_vip_card_check);
        }
    }
}
