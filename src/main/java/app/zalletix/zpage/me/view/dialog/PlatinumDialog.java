/*
 * A ResultTipDialog with a fixed title, line and button; tapping the button dismisses it.
 */
package app.zalletix.zpage.me.view.dialog;

import app.zalletix.common.base.BaseActivity;

/**
 * 开通白金会员成功的提示
 */
public class PlatinumDialog extends ResultTipDialog {

    public PlatinumDialog(BaseActivity activity) {
        super(activity, "恭喜您成为白金会员", "会员权益已生效，快去享受会员专属价吧~", "我知道了");
    }
}
