package app.zalletix.im;

import io.rong.imkit.DefaultExtensionModule;

/**
 * 会话页输入栏的扩展模块：沿用融云默认模块的表情和插件（App.setExtensionModule 用它替换默认模块的实例）。
 */
public class ExtensionModule extends DefaultExtensionModule {
}
