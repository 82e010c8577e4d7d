// Stands in for the TRTC cloud (com.tencent.trtc): the rooms of this process. Real-time media needs the native
// engine, the cloud and a camera, none of which are here; rooms only track who is in them and pass custom
// command messages. The app's TRTCCloud is one member; a test acts as the other phone through the static *As /
// *From methods, as the IM stand-in's V2TIMHub does for messages.
package com.tencent.trtc;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TRTCRoomHub {
    /** roomId -> userId -> the member's TRTCCloud (null for a member acting through this hub). */
    private static final Map<Integer, Map<String, TRTCCloud>> ROOMS = new HashMap<>();
    /** roomId -> custom command messages sent there: {fromUserId, cmdId, UTF-8 text}. */
    private static final Map<Integer, List<String[]>> CMDS = new HashMap<>();
    private static int seq;

    private TRTCRoomHub() {
    }

    // ---- acting as another member (tests) ----

    public static void enterRoomAs(String userId, int roomId) {
        enter(roomId, userId, null);
    }

    public static void sendCustomCmdMsgFrom(String userId, int roomId, int cmdId, byte[] data) {
        cmd(roomId, userId, cmdId, data);
    }

    /** Who is in the room, in order of entry. */
    public static List<String> members(int roomId) {
        synchronized (ROOMS) {
            Map<String, TRTCCloud> m = ROOMS.get(roomId);
            return m == null ? new ArrayList<>() : new ArrayList<>(m.keySet());
        }
    }

    /** The texts of the custom command messages fromUserId sent to the room with cmdId, oldest first. */
    public static List<String> customCmdMsgs(int roomId, String fromUserId, int cmdId) {
        List<String> out = new ArrayList<>();
        synchronized (ROOMS) {
            for (String[] c : CMDS.getOrDefault(roomId, new ArrayList<>()))
                if (c[0].equals(fromUserId) && c[1].equals(String.valueOf(cmdId))) out.add(c[2]);
        }
        return out;
    }

    /** Empties every room (between tests). */
    public static void reset() {
        synchronized (ROOMS) {
            ROOMS.clear();
            CMDS.clear();
        }
    }

    // ---- the service ----

    /** Adds userId to the room and tells the members already there; returns their ids. */
    static List<String> enter(int roomId, String userId, TRTCCloud cloud) {
        List<TRTCCloud> others = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        synchronized (ROOMS) {
            Map<String, TRTCCloud> m = ROOMS.computeIfAbsent(roomId, k -> new LinkedHashMap<>());
            boolean again = m.containsKey(userId);
            for (Map.Entry<String, TRTCCloud> e : m.entrySet()) {
                if (e.getKey().equals(userId)) continue;
                ids.add(e.getKey());
                if (!again && e.getValue() != null) others.add(e.getValue());
            }
            m.put(userId, cloud);
        }
        for (TRTCCloud c : others) c.remoteEntered(userId);
        return ids;
    }

    static void leave(int roomId, String userId) {
        List<TRTCCloud> others = new ArrayList<>();
        synchronized (ROOMS) {
            Map<String, TRTCCloud> m = ROOMS.get(roomId);
            if (m == null || !m.containsKey(userId)) return;
            m.remove(userId);
            for (TRTCCloud c : m.values()) if (c != null) others.add(c);
            if (m.isEmpty()) ROOMS.remove(roomId);
        }
        for (TRTCCloud c : others) c.remoteLeft(userId);
    }

    /** Records the message and hands it to every other member; false if the sender is not in the room. */
    static boolean cmd(int roomId, String from, int cmdId, byte[] data) {
        List<TRTCCloud> others = new ArrayList<>();
        int s;
        synchronized (ROOMS) {
            Map<String, TRTCCloud> m = ROOMS.get(roomId);
            if (m == null || !m.containsKey(from)) return false;
            s = ++seq;
            CMDS.computeIfAbsent(roomId, k -> new ArrayList<>())
                    .add(new String[]{from, String.valueOf(cmdId), new String(data, StandardCharsets.UTF_8)});
            for (Map.Entry<String, TRTCCloud> e : m.entrySet())
                if (!e.getKey().equals(from) && e.getValue() != null) others.add(e.getValue());
        }
        for (TRTCCloud c : others) c.cmdReceived(from, cmdId, s, data);
        return true;
    }

    /** SDK callbacks run on the main thread, as the SDK's do. */
    static void runOnMain(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) r.run();
        else new Handler(main).post(r);
    }
}
