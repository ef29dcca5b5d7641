package app.zalletix.entity.resulte;

/**
 * 拼团轮播中的一条拼团记录（目前只作为列表元素保存）
 */
public class GroupBookingEntity {
}
