/*
 * Stand-in for Tencent LBS search (com.tencent.lbssearch, in tencent-map-vector-sdk): place search and
 * suggestions ask the Tencent map web service, a host these machines cannot reach, so every request
 * answers onFailure and no place is found.
 */
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class SuggestionResultObject extends BaseObject {

    public List<SuggestionData> data;

    public static class SuggestionData {
        public String title;
        public String address;
        public String province;
        public String city;
        public String district;
        public String adcode;
        public LatLng latLng;
    }
}
