/*
 * Stand-in for Tencent LBS search (com.tencent.lbssearch, in tencent-map-vector-sdk): place search and
 * suggestions ask the Tencent map web service, a host these machines cannot reach, so every request
 * answers onFailure and no place is found.
 */
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class SearchResultObject extends BaseObject {

    public List<SearchResultData> data;

    public static class SearchResultData {
        public String title;
        public String address;
        public LatLng latLng;
        public AdInfo ad_info;
    }

    public static class AdInfo {
        public String adcode;
        public String province;
        public String city;
        public String district;
    }
}
