/*
 * Carries the content of one share as public mutable fields and moves it between components
 * through Android's Parcelable mechanism. The Parcel constructor and writeToParcel must keep the
 * same field order. The helper classes build instances by passing a freshly obtained Parcel to
 * CREATOR and then assigning the fields they need.
 */
package com.lanmeto.unicorn.wxapi.share;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享内容类
 */
public class ShareBean implements Parcelable
{
    public int type;
    public String text;
    public String musicUrl;
    public String title;
    public String description;
    public String videoUrl;
    public String webpageUrl;
    public String thumb;
    public Bitmap thumbBitmap;
    public String path;
    public String filePath;
    public int sceneType;
    public int board;
    public int isBase64;
    public boolean showCopeUrl = false;

    /**
     * The only constructor reads from a Parcel, so callers without one pass Parcel.obtain()
     * through CREATOR. Reads here must match writeToParcel one for one, because adding, removing
     * or reordering a field on one side shifts every later value.
     */
    protected ShareBean(Parcel in)
    {
        type = in.readInt();
        text = in.readString();
        musicUrl = in.readString();
        title = in.readString();
        description = in.readString();
        videoUrl = in.readString();
        webpageUrl = in.readString();
        thumb = in.readString();
        thumbBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        path = in.readString();
        filePath = in.readString();
        sceneType = in.readInt();
        board = in.readInt();
        isBase64 = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        showCopeUrl = in.readByte() != 0;
    }

    public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>()
    {
        @Override
        public ShareBean createFromParcel(Parcel in)
        {
            return new ShareBean(in);
        }

        @Override
        public ShareBean[] newArray(int size)
        {
            return new ShareBean[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(type);
        dest.writeString(text);
        dest.writeString(musicUrl);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(videoUrl);
        dest.writeString(webpageUrl);
        dest.writeString(thumb);
        dest.writeParcelable(thumbBitmap, flags);
        dest.writeString(path);
        dest.writeString(filePath);
        dest.writeInt(sceneType);
        dest.writeInt(board);
        dest.writeInt(isBase64);
        dest.writeByte((byte) (showCopeUrl ? 1 : 0));
    }
}
