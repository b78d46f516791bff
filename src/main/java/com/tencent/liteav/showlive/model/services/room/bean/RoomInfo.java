/*
 * Holds one live room's details as filled from JSON by Gson, where @SerializedName maps server
 * keys such as imGroupId, id and lecturerId onto the fields. It is Serializable, so a whole room,
 * including its video types and user, can be written out as one object. Equality and hashing use
 * only groupId, roomName, ownerId and coverUrl.
 */
package com.tencent.liteav.showlive.model.services.room.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class RoomInfo implements Serializable {

    public String       roomName;
    /**
     * The four-argument constructor stores its roomId here, and toString prints this field as
     * roomId.
     */
    @SerializedName("imGroupId")
    public String       groupId;
    @SerializedName("id")
    public String       liveRoomId;
    @SerializedName("lecturerId")
    public String       ownerId;
    @SerializedName("lecturerNickName")
    public String       ownerName;
    public String       pushStreamLink;

    @SerializedName("coverImg")
    public String       coverUrl;
    public int          memberCount;
    @SerializedName("lecturerHeadImg")
    public String       ownerAvatar;
    public int          liveStatus;
    public int          totalJoined;
    public String       playingUrl;
    public int          autoReplay;
    public String       replayLink;
    public String       courseId;
    public String       title;
    public String       remark;
    public List<VideoTypes> videoTypes;
    public int liveType;
    public String watchingLink;
    /**
     * Boxed Long, so these stay null when the JSON has no such key.
     */
    public Long startTime;
    public Long endTime;
    public Long currentMillisecondTime;
    public LiveRoomUser liveRoomUser;
    public RoomInfo() {}

    /**
     * Sets only the four fields that equals and hashCode compare, and every other field keeps its
     * default.
     */
    public RoomInfo(String roomId, String roomName, String ownerId, String coverUrl) {
        this.groupId = roomId;
        this.roomName = roomName;
        this.ownerId = ownerId;
        this.coverUrl = coverUrl;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            RoomInfo info = (RoomInfo) obj;
            // Returns true only when all four fields match under Objects.equals, where two nulls
            // count as a match. Two rooms that differ only in memberCount are equal.
            return !Objects.equals(groupId, info.groupId) ||
                    !Objects.equals(roomName, info.roomName) ||
                    !Objects.equals(ownerId, info.ownerId) ||
                    !Objects.equals(coverUrl, info.coverUrl) ? false : true;
        }
        return false;
    }


    @Override
    public int hashCode() {
        // Hashes the same four fields as equals, so equal rooms get equal hashes.
        return Objects.hash(groupId, roomName, ownerId, coverUrl);
    }

    @Override
    public String toString() {
        return "TXRoomInfo{" +
                "roomId='" + groupId + '\'' +
                ", roomName='" + roomName + '\'' +
                ", ownerId='" + ownerId + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", streamUrl='" + pushStreamLink + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", memberCount=" + memberCount +
                ", ownerAvatar='" + ownerAvatar + '\'' +
                ", roomStatus=" + liveStatus + '\'' +
                ", totalJoined='" + totalJoined +
                '}';
    }
    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing RoomInfo.
     */
    public class VideoTypes implements Serializable {
        public String type;
        public String url;
        public String name;
        public String level;
    }

    private class LiveRoomUser implements Serializable {
        public String userSig;
        public String userId;
        public String userNick;
        public String userAvatar;
    }
}
