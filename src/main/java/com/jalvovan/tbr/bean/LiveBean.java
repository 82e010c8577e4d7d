/*
 * Parcelable bean for an anchor's listing fields, with a getter for every field and a setter only
 * for uid. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * because a Parcel is read back by position. CREATOR is the static factory Android looks up to
 * rebuild instances.
 */
package com.jalvovan.tbr.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An anchor as listed for 1v1 video (/api/live/getAnchorList, getAnchorInfoById). Also built from
 * a UserInfoBean by a JSON round trip, in which case uid stays empty and id carries the user id.
 * A Java bean because callers use both getX() and property syntax.
 */
public class LiveBean implements Parcelable {

    private int id;
    private String uid;
    private String nick;
    private String head;
    private String city;
    private String birthday_y;
    private int sex;
    /**
     * Boxed so it can hold null; it is the only field written with writeValue rather than
     * writeInt.
     */
    private Integer online_status;
    private int islike;
    private int price;
    private String show_video;
    private String introduct;
    private String hobby;
    private String figure_str;
    private String bust_str;
    private String mettle_str;

    /**
     * Leaves every field at its default: 0 for the ints, null for the strings and online_status.
     */
    public LiveBean() {
    }

    public int getId() { return id; }

    public String getUid() { return uid; }

    public void setUid(String uid) { this.uid = uid; }

    public String getNick() { return nick; }

    public String getHead() { return head; }

    public String getCity() { return city; }

    public String getBirthday_y() { return birthday_y; }

    public int getSex() { return sex; }

    public Integer getOnline_status() { return online_status; }

    public int getIslike() { return islike; }

    public int getPrice() { return price; }

    public String getShow_video() { return show_video; }

    public String getIntroduct() { return introduct; }

    public String getHobby() { return hobby; }

    public String getFigure_str() { return figure_str; }

    public String getBust_str() { return bust_str; }

    public String getMettle_str() { return mettle_str; }

    @Override
    public int describeContents() {
        // 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(uid);
        dest.writeString(nick);
        dest.writeString(head);
        dest.writeString(city);
        dest.writeString(birthday_y);
        dest.writeInt(sex);
        // writeValue writes a type tag before the value, so a null survives the trip. writeInt
        // would throw on unboxing null.
        dest.writeValue(online_status);
        dest.writeInt(islike);
        dest.writeInt(price);
        dest.writeString(show_video);
        dest.writeString(introduct);
        dest.writeString(hobby);
        dest.writeString(figure_str);
        dest.writeString(bust_str);
        dest.writeString(mettle_str);
    }

    /**
     * Reads fields in exactly the writeToParcel order; a new field must go at the same position in
     * both methods.
     */
    protected LiveBean(Parcel in) {
        id = in.readInt();
        uid = in.readString();
        nick = in.readString();
        head = in.readString();
        city = in.readString();
        birthday_y = in.readString();
        sex = in.readInt();
        // Returns null when a null was written; otherwise the Integer that writeValue stored.
        online_status = (Integer) in.readValue(Integer.class.getClassLoader());
        islike = in.readInt();
        price = in.readInt();
        show_video = in.readString();
        introduct = in.readString();
        hobby = in.readString();
        figure_str = in.readString();
        bust_str = in.readString();
        mettle_str = in.readString();
    }

    public static final Creator<LiveBean> CREATOR = new Creator<LiveBean>() {
        @Override
        public LiveBean createFromParcel(Parcel in) {
            return new LiveBean(in);
        }

        @Override
        public LiveBean[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new LiveBean[size];
        }
    };
}
