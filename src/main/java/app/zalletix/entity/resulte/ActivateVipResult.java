package app.zalletix.entity.resulte;

/**
 * 激活会员的结果（调用方只关心请求是否成功）
 */
public class ActivateVipResult {
}
