/*
 * onCreate keeps the fromType extra before building the page from the activity_platinum and
 * title_default layouts; initView sets the title and the renewal button; onResume calls showMember
 * so the member views are refilled from LoginManager each time the page comes to the front.
 * showMember resets the text views on each call, including the case with no cached user, so values
 * from an earlier resume do not linger; expireText shortens the stored expiry for display.
 */
package app.zalletix.zpage.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.LoginResult;
import app.draleria.bussinessutils.utils.CircleTransform;
import app.draleria.bussinessutils.utils.StringUtils;

import com.squareup.picasso.Picasso;

import java.math.BigDecimal;

/**
 * 白金会员页（已开通白金卡的会员）：头像、昵称、会员卡号、到期日和已为会员节省的金额，“立即续费”进入
 * 升级会员卡页（RiseCardActivity）。
 * The values come from the logged-in customer's cached info (LoginManager), which the "me" tab
 * refreshes from the server. The intent's "fromType" (where the page was opened from) is passed on
 * to the renewal page.
 */
public class PlatinumActivity extends BaseActivity {

    /**
     * Empty rather than null, so the renewal intent always carries a string even when the page was
     * opened without the extra.
     */
    private String fromType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String from = getIntent().getStringExtra("fromType");
        if (from != null) {
            fromType = from;
        }
        onCreate(savedInstanceState, R.layout.activity_platinum, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        TextView title = findViewById(R.id.tv_title);
        title.setText("白金会员");
        findViewById(R.id.bt_activity_platinum_renewal).setOnClickListener(v -> {
            // fromType is read when the button is tapped, after onCreate has set it.
            Intent intent = new Intent(this, RiseCardActivity.class);
            intent.putExtra("fromType", fromType);
            startActivity(intent, false);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showMember();
    }

    private void showMember() {
        LoginResult.CustomerInfoBean info = LoginManager.getInstance().getUserInfo();
        ImageView avatar = findViewById(R.id.iv_platinum_avatar);
        TextView name = findViewById(R.id.tv_platinum_name);
        TextView card = findViewById(R.id.tv_platinum_card);
        TextView expire = findViewById(R.id.tv_platinum_expire);
        TextView saved = findViewById(R.id.tv_platinum_saved);
        // With no cached user, name and expiry are blanked, the card line hidden and savings shown
        // as ¥0.00; the avatar is left as it was.
        if (info == null) {
            name.setText("");
            card.setVisibility(View.GONE);
            expire.setText("");
            saved.setText("¥0.00");
            return;
        }
        // An empty nickname falls back to the phone number.
        name.setText(StringUtils.isEmpty(info.getNickName()) ? info.getPhone() : info.getNickName());
        if (StringUtils.isEmpty(info.getAvatarUrl())) {
            avatar.setImageResource(R.drawable.center_icon_moren_touxiang);
        } else {
            // CircleTransform is applied to the loaded image; the default avatar serves as both
            // placeholder and error image, so a failed load still shows it.
            Picasso.get().load(info.getAvatarUrl()).transform(new CircleTransform())
                    .placeholder(R.drawable.center_icon_moren_touxiang)
                    .error(R.drawable.center_icon_moren_touxiang)
                    .into(avatar);
        }
        if (StringUtils.isEmpty(info.getVipCard())) {
            card.setVisibility(View.GONE);
        } else {
            // Set VISIBLE explicitly because an earlier call may have hidden the card line.
            card.setVisibility(View.VISIBLE);
            card.setText("卡号 " + info.getVipCard());
        }
        expire.setText(expireText(info.getVipExpireTime()));
        // Rounded half-up to two decimals and printed without exponent: 5 gives ¥5.00 and 12.345
        // gives ¥12.35.
        saved.setText("¥" + BigDecimal.valueOf(info.getEconomicalMoney()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    /**
     * "2024-05-01 23:59:59" gives "2024-05-01到期"; an empty time gives an empty text.
     */
    private static String expireText(String expireTime) {
        if (StringUtils.isEmpty(expireTime)) {
            return "";
        }
        // Trimmed first so leading blanks cannot hide the date; only the text before the first
        // space is kept, and a value without a space is used whole.
        String date = expireTime.trim();
        int space = date.indexOf(' ');
        if (space > 0) {
            date = date.substring(0, space);
        }
        return date + "到期";
    }
}
