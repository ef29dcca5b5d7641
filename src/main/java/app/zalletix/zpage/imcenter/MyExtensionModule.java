package app.zalletix.zpage.imcenter;

import io.rong.imkit.DefaultExtensionModule;

/**
 * 导购会话页输入栏的扩展模块，替换融云默认模块注册（App.registerExtensionPlugin）：沿用默认模块的插件和表情。
 */
public class MyExtensionModule extends DefaultExtensionModule {
}
