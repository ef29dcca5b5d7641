package app.zalletix.view.customizedView;

import android.view.View;

import java.util.Map;

/**
 * 自定义页面的一个模块视图：先 setParams（模块参数，如宽高）和 setData（模块内容），
 * 再 createView 生成视图，不用时 destoryView 释放（解绑控件、停止计时）。
 */
public interface ICustomPageView {

    void setParams(Map map);

    void setData(Object data);

    View createView();

    void destoryView();
}
