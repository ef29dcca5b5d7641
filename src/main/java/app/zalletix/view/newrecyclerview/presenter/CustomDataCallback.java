/*
 * parseHomeDataList calls requestSuccess with the parsed rows, or requestError when the module
 * array cannot be parsed as JSON.
 */
package app.zalletix.view.newrecyclerview.presenter;

import java.util.List;

import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

/**
 * CustomDataPresenter 解析完模块数据后的回调：成功时给出模块列表（可能为空），数据无法解析时 requestError。
 */
public interface CustomDataCallback {

    void requestSuccess(List<BaseDataBean> dataBeen);

    void requestError();
}
