/*
 * Shows a conversation screen whose title comes from the launching Intent's data URI and reacts to
 * two taps. The shop link only shows a toast. The phone link opens a two-button hint dialog whose
 * right button dials a fixed number. ButterKnife binds the title view and routes both clicks to
 * the same handler.
 */
package app.zalletix.im;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.view.customeview.dialog.HintDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hotapk.fastandrutils.utils.FToastUtils;

public class ConversationActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands both the conversation content layout and the IM title-bar layout to the base
        // activity's three-argument overload.
        onCreate(savedInstanceState, R.layout.conversation, R.layout.title_im);
    }

    @Override
    public void initView() {
        super.initView();
        // getData() must be non-null, so this screen has to be started with a URI; for a URI
        // ending in ?title=Shop the title view shows "Shop".
        String title = getIntent().getData().getQueryParameter("title");
        tv_title.setText(title);


    }

    @Override
    public void initData() {
        super.initData();

    }


    /**
     * ButterKnife wires both ids to this method, which is also the View.OnClickListener the class
     * declares; any other id falls to the default branch and does nothing.
     */
    @OnClick({R.id.tv_conversation_activity_shop, R.id.tv_conversation_activity_phone})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_conversation_activity_shop:
                FToastUtils.init().show("跳转到门店");
                break;

            case R.id.tv_conversation_activity_phone:

                showDialog();
                break;

                default:
                    break;
        }
    }

    private void showDialog() {
        // The listener below captures this dialog, so each button callback can dismiss the same
        // instance.
        HintDialog hintDialog = DialogUtils.getInstance().getHintDialog(ConversationActivity.this,"010-5550100","","取消","呼叫",null);
        hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClickListener() {
                hintDialog.dismiss();
            }

            @Override
            public void onRightClickListener() {
                // Closes the dialog first, then passes the same fixed number that the dialog
                // displays to the phone helper.
                hintDialog.dismiss();
                UIHelper.startToPhone(ConversationActivity.this, "010-5550100");
            }

            // The interface requires this callback, but the dialog's centre action does nothing
            // here.
            @Override
            public void onCentreClickListener() {

            }
        });
        hintDialog.show();

    }


}
