/*
 * Holds one mutable flag for the cart page's edit mode. It starts false until setEditor changes
 * it.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 购物车页的临时状态：是否处于编辑（删除）模式，交给各个子列表判断显示。
 */
public class TempBean implements Serializable {
    private boolean editor;

    public boolean isEditor() {
        return editor;
    }

    public void setEditor(boolean editor) {
        this.editor = editor;
    }
}
