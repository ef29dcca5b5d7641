package app.zalletix.entity.resulte;

/**
 * 按区域开通白金会员的结果（调用方只关心请求是否成功）
 */
public class DistrictResult {
}
