/*
 * Stand-in for Tencent LBS search (com.tencent.lbssearch, in tencent-map-vector-sdk): place search and
 * suggestions ask the Tencent map web service, a host these machines cannot reach, so every request
 * answers onFailure and no place is found.
 */
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** A place search: the request is never sent, so nothing of it is kept. */
public class SearchParam {

    public SearchParam(String keyword, Nearby boundary) {
    }

    /** Places within a radius (metres) of a point. */
    public static class Nearby {

        public Nearby point(LatLng point) {
            return this;
        }

        public Nearby r(int radius) {
            return this;
        }

        public Nearby autoExtend(boolean autoExtend) {
            return this;
        }
    }
}
