package app.zalletix.common.permission;

/**
 * 权限申请结果
 */
public interface PermissionCallBack {

    /**
     * 全部授予；permission 为申请的权限（多个以逗号分隔）
     */
    void onSuccess(String permission);

    /**
     * 有权限被拒绝；permission 为第一个被拒绝的权限
     */
    void onfail(String permission);
}
