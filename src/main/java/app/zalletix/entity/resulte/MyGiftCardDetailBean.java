/*
 * Holds a template's id, name, picture address, list of face amounts and instructions text, each
 * stored and returned unchanged.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 礼品卡模板详情接口（getMyGiftCardDetail）的返回：模板、封面、可选面额和使用说明。
 */
public class MyGiftCardDetailBean implements Serializable {

    private String templateId;
    private String templateName;
    private String picUrl;
    /**
     * Amounts are Strings in a list, so they can be shown as given but need parsing to sort by
     * value; the order is whatever was set, and the list may be null.
     */
    private List<String> faceAmounts;
    /**
     * One String; any line breaks or markup inside it are kept as they are.
     */
    private String instructions;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public List<String> getFaceAmounts() {
        return faceAmounts;
    }

    public void setFaceAmounts(List<String> faceAmounts) {
        this.faceAmounts = faceAmounts;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }
}
