/*
 * Three plain fields with accessors; type is a primitive int that reads 0 until set, and this
 * class maps no value of it to a card side.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 身份证识别结果：姓名、证件号，type 表示识别出的是正面还是反面。
 */
public class RealResult implements Serializable {
    private String name;
    private String number;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
