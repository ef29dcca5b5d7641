/*
 * Stand-in for Tencent IM (imsdk, com.tencent.imsdk.v2): the served SDK loads native code that the JVM
 * under Robolectric cannot load, and no IM service is reachable here. Setting the SDK up works; logging in,
 * joining a group, member look-ups and sending fail plainly through their callbacks, and no message arrives.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupManager {

    V2TIMGroupManager() {
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList,
                                    V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        V2TIMManager.fail(callback);
    }
}
