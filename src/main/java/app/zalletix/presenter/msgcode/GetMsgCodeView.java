package app.zalletix.presenter.msgcode;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.SMSBean;

/**
 * 发送短信验证码的回调
 */
public interface GetMsgCodeView extends BaseView {

    /**
     * 服务端对发送请求的答复：code 0 已发送，1 需要先完成滑块验证；message 为提示文字
     */
    void smsCodeSuccess(SMSBean smsBean);
}
