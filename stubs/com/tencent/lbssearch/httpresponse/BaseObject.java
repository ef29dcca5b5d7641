/*
 * Stand-in for Tencent LBS search (com.tencent.lbssearch, in tencent-map-vector-sdk): place search and
 * suggestions ask the Tencent map web service, a host these machines cannot reach, so every request
 * answers onFailure and no place is found.
 */
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
