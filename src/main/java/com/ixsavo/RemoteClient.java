/*
 * Sends signed API calls through a Volley queue and lets callers cancel them. sendRequest checks
 * connectivity, builds a token from the parameters with createSign (which uses sortChars and md5),
 * adds fixed protocol keys, then queues either a GET carrying a query string from buildQuery or a
 * map-bodied request. Each request is tagged with the callback's tag, which cancelRequests matches
 * on.
 */
package com.ixsavo;

import android.content.Context;
import androidx.collection.ArrayMap;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.u1city.module.net.Logger;
import app.draleria.bussinessutils.utils.NetworkUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import app.draleria.bussinessutils.utils.ToastUtils;
import com.utils.security.SignatureSalt;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;

public class RemoteClient {
	private static final String TAG = RemoteClient.class.getName();
	private static final String EMPTY_STRING = "";
	private RequestQueue requestQueue;
	private Context context;

	public RemoteClient(Context context) {
		requestQueue = Volley.newRequestQueue(context);
		this.context = context;
	}

	/**
	 * With no network, the callback gets a failure and nothing is queued. With a network but null
	 * requestParams, nothing happens at all. Every method other than GET, including POST, PUT and
	 * DELETE, is sent as a MapRequest.
	 */
	public void sendRequest(String url, int method, final String methodName, RequestParams requestParams,
			final ResponseCallback callback) {

		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showNoNetwork(context);
			if (callback != null) {
				callback.onFailure(new ErrorResult(null));
			}
		} else if (requestParams != null) {
			callback.onStart();
			Map<String, String> map = requestParams.getParams();
			if (null == map) {
				map = new ArrayMap<String, String>();
			}
			// The token is computed before the extra params and the method, format and user keys
			// are added, so only the base params, the method name and the salt feed the signature.
			String sign = createSign(map, methodName);
			map.put("token", StringUtils2.encode(sign));
			if (null != requestParams.getExtraParams()) {
				Map<String, String> extraParams = requestParams.getExtraParams();
				map.putAll(extraParams);
			}
			map.put("method", StringUtils2.encode(methodName));
			map.put("format", StringUtils2.encode("json"));
			map.put("user", StringUtils2.encode(""));
			if (method == Method.GET) {
				String queryParmas = buildQuery(map);
				JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url + "?" + queryParmas, (JSONObject) null, callback);
				Logger.log(TAG, url + "" + queryParmas);
				// Tagging with the callback's tag lets cancelRequests drop this request later.
				jsonObjectRequest.setTag(callback.getTag());
				requestQueue.add(jsonObjectRequest);
			} else {
				MapRequest mapReques = new MapRequest(url, map, callback);
				mapReques.setTag(callback.getTag());
				requestQueue.add(mapReques);
			}

		}
	}

	/**
	 * Builds the request token: hash of the sorted characters of all parameters, the method name and the salt.
	 */
	private String createSign(final Map<String, String> map, final String methodName) {

		// Keys and values are concatenated in map iteration order, and sorting the characters
		// afterward makes the result independent of that order. Null or empty values contribute
		// nothing.
		String sign;
		StringBuffer query = new StringBuffer();
		for (String item : map.keySet()) {
			query.append(item);
			query.append(StringUtils2.isEmpty(map.get(item)) ? "" : map.get(item));
		}
		query.append(methodName);
		query.append(SignatureSalt.getSalt(""));
		// Spaces are removed and letters lowercased before sorting, so "A b" and "ba" both become
		// "ab".
		String signString = sortChars(query.toString().trim().replace(" ", "").toLowerCase());
		sign = EMPTY_STRING;
		try {
			sign = md5(signString);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return sign;
	}

	/**
	 * Sorts characters ascending by char value, for example "b2a1" becomes "12ab".
	 */
	String sortChars(String queryString) {
		char[] charArrays = queryString.toCharArray();
		Arrays.sort(charArrays);
		String returnChar = EMPTY_STRING;
		for (char cr : charArrays) {
			returnChar += cr;
		}
		return returnChar;
	}

	public interface Method {
		int DEPRECATED_GET_OR_POST = -1;
		int GET = 0;
		int POST = 1;
		int PUT = 2;
		int DELETE = 3;
	}

	/**
	 * Each pair is appended with a leading "&", so {a:"x", b:null} gives "&a=x&b=" plus the
	 * encoded empty value, and substring(1) then drops the first "&". Maps passed from sendRequest
	 * always hold the token key, so the buffer is never empty.
	 */
	private String buildQuery(final Map<String, String> map) {
		StringBuffer query = new StringBuffer();
		for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<String, String> entry = it.next();
			String key = entry.getKey();
			String value = entry.getValue();
			if (!StringUtils2.isEmpty(value)) {
				query.append("&" + key + "=" + StringUtils2.encode(value));
			} else {
				query.append("&" + key + "=" + StringUtils2.encode(EMPTY_STRING));
			}
		}
		return query.toString().substring(1, query.toString().length());
	}

	public static String md5(String signingKey) throws NoSuchAlgorithmException {

		final int radix = 16;
		final String algorithm = "";
		final String charset = "";
		final int length = 2;
		final char pad = '0';

		StringBuffer signedString = new StringBuffer(2 * radix);
		// A NoSuchAlgorithmException from here propagates to createSign, which then returns an
		// empty token.
		MessageDigest digest = MessageDigest.getInstance(algorithm);
		try {
			byte[] rawByte = signingKey.getBytes(charset);
			byte[] hashedByte = digest.digest(rawByte);

			for (int i = 0; i < hashedByte.length; i++) {
				// Masking with 0xFF turns the signed byte into 0–255, and leftPad makes each byte
				// two hex digits, so 10 becomes "0a" rather than "a".
				String partHex = java.lang.Integer.toHexString(0xFF & hashedByte[i]);
				signedString.append(StringUtils.leftPad(partHex, length, pad));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return signedString.toString();
	}

	public void cancelRequests(Object tag) {
		requestQueue.cancelAll(tag);

	}

	public void cancelAllRequests() {
		// The filter accepts every request, so all queued requests are cancelled whatever their
		// tag.
		requestQueue.cancelAll(new RequestQueue.RequestFilter() {
			@Override
			public boolean apply(Request<?> request) {
				return true;
			}
		});
	}

}
