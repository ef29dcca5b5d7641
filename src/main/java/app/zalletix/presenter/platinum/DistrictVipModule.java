/*
 * Holds the channel number and area code sent to open a platinum membership by district. The
 * two-argument constructor fills both fields, while the empty constructor leaves them null for the
 * setters.
 */
package app.zalletix.presenter.platinum;

import java.io.Serializable;

/**
 * 按所在区域开通白金会员的请求体：渠道和区域编码（adcode）。
 */
public class DistrictVipModule implements Serializable {
    private String channelNo;
    private String adCode;

    public DistrictVipModule() {
    }

    public DistrictVipModule(String channelNo, String adCode) {
        this.channelNo = channelNo;
        this.adCode = adCode;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
