/*
 * Pairs a face value string with selection state from the screen: a checked flag and a quantity.
 */
package app.zalletix.entity.resulte;

/**
 * 礼品卡的一个面额；checked、quantity 为界面上的选择
 */
public class GiftDetailMoneyEntity {
    /** 面额 */
    private String money;
    private boolean checked;
    /**
     * Quantity defaults to 0 and has no bounds check, so a checked entry can still read 0 until a
     * quantity is set.
     */
    private int quantity;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
