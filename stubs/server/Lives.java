/*
 * Part of the stand-in for the shop's server (see ShopServer): the live rooms under
 * api/order-managers/app/live/** — the player and IM configuration, entering and leaving a room, its
 * featured products and likes — from the data file's "lives" and settings "live". The video stream and the
 * IM group are Tencent's (not reached here); the room's viewers and likes are kept in memory.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashSet;
import java.util.Set;

final class Lives {

    /** A live room of the data file and who is watching it now. */
    static final class Room {
        final JsonObject record;
        final Set<Integer> viewers = new LinkedHashSet<>();
        int likes;

        Room(JsonObject record) {
            this.record = record;
            this.likes = J.i(record, 0, "likeNum");
        }

        String liveId() {
            return J.s(record, "liveId");
        }

        String groupId() {
            return "live-" + liveId();
        }
    }

    private Lives() {
    }

    static void register(Router r) {
        r.get("api/order-managers/app/live/live/configuration", req -> {
            JsonObject live = J.obj(req.store.settings, "live");
            return J.o("licenceUrl", J.s(live, "licenceUrl"), "licenceKey", J.s(live, "licenceKey"),
                    "imAppId", J.s(live, "imAppId"));
        });
        r.post("api/order-managers/app/live/enter/live", Lives::enter);
        r.post("api/order-managers/app/live/leave/live", req -> {
            room(req).viewers.remove(req.user().customerId);
            return "已离开直播间";
        });
        r.post("api/order-managers/app/live/find/live/commodities", Lives::commodities);
        r.post("api/order-managers/app/live/live/like", req -> {
            req.user();
            Room room = room(req);
            room.likes++;
            return room.likes;
        });
    }

    /** The room named by the body's liveId. */
    private static Room room(Req req) {
        String liveId = req.param("liveId");
        synchronized (req.store.liveRooms) {
            if (req.store.liveRooms.isEmpty()) {
                for (JsonElement e : J.arr(req.store.data, "lives")) {
                    Room room = new Room(e.getAsJsonObject());
                    req.store.liveRooms.put(room.liveId(), room);
                }
            }
        }
        Room room = req.store.liveRooms.get(liveId);
        if (room == null) {
            throw Refusal.notFound("直播不存在: " + liveId);
        }
        return room;
    }

    /** LiveBean: the viewer enters the room; the stream path, the IM group and the viewer's IM signature. */
    private static Object enter(Req req) throws Exception {
        Store.User user = req.user();
        Room room = room(req);
        room.viewers.add(user.customerId);
        JsonObject live = room.record;
        JsonObject store = req.store.store(J.s(live, "storeId"));
        return J.o("liveId", room.liveId(), "livePath", J.s(live, "livePath"), "groupId", room.groupId(),
                "userSig", userSig(req, user, room), "anchorName", J.s(live, "anchorName"),
                "anchorAvatar", J.s(live, "anchorAvatar"), "backgroundPic", J.s(live, "backgroundPic"),
                "defaultStoreId", String.valueOf(req.store.storeId(store)),
                "memberNum", String.valueOf(room.viewers.size()), "likeNum", String.valueOf(room.likes));
    }

    /** The viewer's IM login signature: a digest of the IM app, the licence key and the customer. */
    private static String userSig(Req req, Store.User user, Room room) throws Exception {
        JsonObject live = J.obj(req.store.settings, "live");
        byte[] digest = MessageDigest.getInstance("SHA-256").digest((J.s(live, "imAppId") + ":" + J.s(live, "licenceKey")
                + ":" + user.customerId + ":" + room.groupId()).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** CommondEntity: the room's featured products that the asked store sells, as list beans. */
    private static Object commodities(Req req) {
        Room room = room(req);
        int storeId = Store.storeIdOf(req);
        Store.User user = req.userOrNull();
        JsonArray commodities = new JsonArray();
        for (JsonElement id : J.arr(room.record, "channelCommodityIds")) {
            JsonObject product = req.store.products.get(id.getAsInt());
            if (product != null && req.store.soldIn(product, storeId)) {
                commodities.add(req.store.listBean(product, null, storeId, user));
            }
        }
        return J.o("commodities", commodities);
    }
}
