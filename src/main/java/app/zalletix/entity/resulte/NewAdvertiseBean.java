/*
 * Wraps a list of AdvertiseBean images together with a count that is stored as text.
 */
package app.zalletix.entity.resulte;

import app.draleria.bussinessutils.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class NewAdvertiseBean implements Serializable {
    public List<AdvertiseBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<AdvertiseBean> imgList) {
        this.imgList = imgList;
    }

    /**
     * Parses num on each call and turns empty or unparsable text into 0: "12" gives 12, while ""
     * or "abc" give 0.
     */
    public int getNum() {
        if(StringUtils.isEmpty(num))
            return 0;
        try {
            return Integer.parseInt(num);
        }catch (Throwable t){
            return  0;
        }
    }

    public void setNum(String num) {
        this.num = num;
    }

    private String num="0";
    private List<AdvertiseBean> imgList;
}
