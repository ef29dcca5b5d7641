/*
 * Keeps the card last passed to setCardData and mirrors it in the card text and the check box. A
 * card enables and ticks the box; null clears the text, unticks the box and disables it. The host
 * wires the card picker through getChangeView and reacts to ticking through setCardCheckListener.
 * getPetCardEntity returns the bound card whatever the box state, so callers read
 * getCheckCard().isChecked() to know whether the card is used.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.resulte.PetCardEntity;

/**
 * 支付页的储值卡一行："储值卡"、所选卡的卡号和余额、"选择卡 / 切换卡"、勾选框。
 * The check box can only be ticked once a card has been chosen; choosing a card ticks it.
 */
public class StoredValueView extends LinearLayout {

    private final TextView tvCardInfo;
    private final TextView tvChange;
    private final CheckBox checkCard;
    /**
     * The bound card: null until setCardData receives one, and null again after setCardData(null).
     */
    private PetCardEntity petCardEntity;

    public StoredValueView(Context context) {
        this(context, null);
    }

    public StoredValueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoredValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_stored_value, this, true);
        tvCardInfo = findViewById(R.id.tv_stored_value_card);
        tvChange = findViewById(R.id.tv_stored_value_change);
        checkCard = findViewById(R.id.cb_stored_value);
        // Disabled until a card is bound, so an empty row cannot be ticked.
        checkCard.setEnabled(false);
    }

    /**
     * Shows the chosen card and ticks the box.
     */
    public void setCardData(PetCardEntity entity) {
        // Stored before the null check, so getPetCardEntity returns null after the row is cleared.
        this.petCardEntity = entity;
        if (entity == null) {
            tvCardInfo.setText("");
            // Unticking here fires any listener set by setCardCheckListener if the box was ticked.
            checkCard.setChecked(false);
            checkCard.setEnabled(false);
            return;
        }
        String cardNo = entity.getStrCardNo() == null ? "" : entity.getStrCardNo();
        // A missing or empty balance shows as 0. For example, card "123" with no deposit reads
        // "123  余额¥0".
        String deposit = TextUtils.isEmpty(entity.getDecDeposit()) ? "0" : entity.getDecDeposit();
        tvCardInfo.setText(cardNo + "  余额¥" + deposit);
        checkCard.setEnabled(true);
        // Enabled before ticking, so the box is usable once ticked. If it was unticked, the set
        // listener is notified.
        checkCard.setChecked(true);
    }

    public PetCardEntity getPetCardEntity() {
        return petCardEntity;
    }

    /**
     * "选择卡" / "切换卡": opens the card list.
     */
    public TextView getChangeView() {
        return tvChange;
    }

    public CheckBox getCheckCard() {
        return checkCard;
    }

    public void setCardCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        // Replaces any earlier listener. It also receives the setChecked calls made by
        // setCardData, not only user taps.
        checkCard.setOnCheckedChangeListener(listener);
    }
}
