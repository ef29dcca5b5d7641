/*
 * Holds a blank separator module: an int height and a background colour as text, with no unit or
 * colour format fixed in this class.
 */
package app.zalletix.model.javabean.customizedView;

import java.io.Serializable;

/**
 * A blank separator module of a custom home page.
 */
public class SpaceItemBean implements Serializable {
    private int height;
    private String backgroundColor;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
