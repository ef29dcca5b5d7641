/*
 * One gift card order line made of a template id, a face value string and an int quantity, with
 * plain getters and setters.
 */
package app.zalletix.entity.resulte;

/**
 * 礼品卡下单的一项：模板、面额及数量
 */
public class GiftOrderModule {
    private String templateId;
    private String money;
    /**
     * Quantity reads 0 when never set, and nothing here rejects a zero or negative value.
     */
    private int quantity;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
