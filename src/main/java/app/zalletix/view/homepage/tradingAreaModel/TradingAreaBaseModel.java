/*
 * Base for home-page modules. It keeps layout numbers and the module's items as a raw JSON string,
 * and turns that string into a typed list on demand. Subclasses name the element type through
 * getInnerListClass; getInnerModelList parses on its first call and caches the result, and canShow
 * depends on that parsed list.
 */
package app.zalletix.view.homepage.tradingAreaModel;

import android.text.TextUtils;

import com.ixsavo.JsonListParser;

import java.io.Serializable;
import java.util.List;

public class TradingAreaBaseModel<T> implements Serializable {
    protected int recordId;
    protected int modularId;
    protected int modularType;
    protected int modularStyle;
    protected int modularHeight;
    protected int modularScale;
    protected int modularWidth;
    protected List<T> modularList;

    protected String modularDataList;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getModularId() {
        return modularId;
    }

    public void setModularId(int modularId) {
        this.modularId = modularId;
    }

    public int getModularType() {
        return modularType;
    }

    public void setModularType(int modularType) {
        this.modularType = modularType;
    }

    public int getModularStyle() {
        return modularStyle;
    }

    public void setModularStyle(int modularStyle) {
        this.modularStyle = modularStyle;
    }



    public String getModularDataList() {
        return modularDataList;
    }

    public int getModularHeight() {
        return modularHeight;
    }

    public void setModularHeight(int modularHeight) {
        this.modularHeight = modularHeight;
    }

    public int getModularWidth() {
        return modularWidth;
    }

    public void setModularWidth(int modularWidth) {
        this.modularWidth = modularWidth;
    }

    /**
     * Returns the int as text, so a scale of 3 becomes "3".
     */
    public String getModularScale() {
        return modularScale + "";
    }

    public void setModularScale(int modularScale) {
        this.modularScale = modularScale;
    }

    /**
     * Does not drop a list that was already parsed, so a new string takes effect only after
     * initInnerModelList runs again.
     */
    public void setModularDataList(String modularDataList) {
        this.modularDataList = modularDataList;
    }

    public void initInnerModelList() {
        // With no element class, or with a null or empty string, the list becomes null.
        if (getInnerListClass() == null || TextUtils.isEmpty(modularDataList)) {
            this.modularList = null;
        } else {
            JsonListParser<T> parser = new JsonListParser<>();
            parser.setParseMode(1);
            Class<T> serializableClass = getInnerListClass();
            this.modularList = (List<T>) parser.parseList(modularDataList, serializableClass);
        }
    }

    public List<T> getInnerModelList() {
        if (this.modularList == null) {
            // A null result is not cached, so an empty or unparseable string is parsed again on
            // every call.
            initInnerModelList();
        }
        return this.modularList;
    }

    public Class<T> getInnerListClass() {
        // Returns null here, so a subclass that does not override this method never gets a list.
        return null;
    }

    public List<T> getModularList() {
        return modularList;
    }

    public void setModularList(List<T> modularList) {
        this.modularList = modularList;
    }

    public boolean canShow() {
        // Shows only a non-empty parsed list; an empty string, a failed parse or zero items all
        // give false.
        return getInnerModelList() != null && getInnerModelList().size() > 0;
    }
}
