/*
 * User profile data that can pass between Android components as a Parcelable. The constructor and
 * writeToParcel move fields in one fixed order, and the framework uses CREATOR to rebuild an
 * instance from a Parcel. Only the fields written there cross the Parcel, and wxUserBindVO is not
 * written, so a rebuilt copy has it null. The nested InformationInfoBean and RenewInfoBean are
 * plain holders that the Parcel code does not touch.
 */
package com.ms.app_mine.entry;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MineInfoBean implements Parcelable {
    public String id;
    public String phone;
    public String name;
    public String authFlag;
    public String des;
    public int status;
    public List<String> userTags;
    public int age;
    public int gender; /*0代替未知，1代表男，2代表女*/
    public String nickName;
    public String headImgUrl;
    public String realName;
    public String inviteCode;
    public WxUserBindInfoBean wxUserBindVO;


    public boolean student;

    public static class InformationInfoBean {
        public String desId;
        public int hasAdviser;
        public String adviserName;
        public String headImgUrl;
        public int evaluationStatus;
        public String adviserId;
    }

    public int voicePlay;

    public static class WxUserBindInfoBean {
        public String nickname;
        public String headImgUrl;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding or moving a field on one side only
     * shifts every later read and yields wrong values.
     */
    protected MineInfoBean(Parcel in) {
        id = in.readString();
        phone = in.readString();
        name = in.readString();
        des = in.readString();
        status = in.readInt();
        age = in.readInt();
        gender = in.readInt();
        nickName = in.readString();
        headImgUrl = in.readString();
        inviteCode = in.readString();
        authFlag = in.readString();
        realName = in.readString();
        // Reads back the list written by writeStringList, so a list that was null when written
        // comes back null.
        userTags = in.createStringArrayList();
        // The boolean travels as one byte: 1 for true and 0 for false.
        student = in.readByte() != 0;
        voicePlay = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(phone);
        dest.writeString(name);
        dest.writeString(des);
        dest.writeInt(status);
        dest.writeInt(age);
        dest.writeInt(gender);
        dest.writeString(nickName);
        dest.writeString(headImgUrl);
        dest.writeString(inviteCode);
        dest.writeString(authFlag);
        dest.writeString(realName);
        dest.writeStringList(userTags);
        dest.writeByte((byte) (student ? 1 : 0));
        dest.writeInt(voicePlay);
    }


    @Override
    public int describeContents() {
        // 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field to unparcel the class. createFromParcel hands the Parcel
     * to the protected constructor, and newArray sizes typed arrays.
     */
    public static final Creator<MineInfoBean> CREATOR = new Creator<MineInfoBean>() {
        @Override
        public MineInfoBean createFromParcel(Parcel in) {
            return new MineInfoBean(in);
        }

        @Override
        public MineInfoBean[] newArray(int size) {
            return new MineInfoBean[size];
        }
    };

    /**
     * 续费信息
     */
    public static class RenewInfoBean {
        public boolean isExpired = false;
        public String msg;
        public String buttonValue;
        public String jumpLink;
    }
}
