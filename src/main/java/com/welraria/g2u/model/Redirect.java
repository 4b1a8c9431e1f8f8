/*
 * Holds the data of a redirect target (url, title, tag, media, app package, share texts, sizes)
 * with getters and setters, and moves it between Android components through Parcelable or Java
 * serialization. writeToParcel and the protected Parcel constructor form one format: they write
 * and read the same fields in the same order, and CREATOR rebuilds an instance from that stream.
 * The static clone builds a new instance field by field and shares object references rather than
 * copying the objects. The nested CouponRedirect subclass adds one int to the inherited fields.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Redirect implements Serializable, Parcelable {
    /**
     * A fixed value lets Java serialization keep accepting earlier serialized instances after
     * compatible edits to the class. With no explicit value, the JVM derives one from the class
     * shape, so any member change would alter it.
     */
    private static final long serialVersionUID = -4967539793549013584L;
    private String subtype;
    private String url;
    private String title;
    private String tag_type;
    private String tag_name;
    private String media_id;
    private String text;
    private String btn_text;
    private String color_key;
    /**
     * Carried through writeParcelable, so CardDataBean must be Parcelable. A null value is written
     * as a null marker and read back as null.
     */
    private CardDataBean media;
    private String package_name;
    private String app_name;
    private String message;
    private String icon;
    private String cover;

    private String article_id;

    private String type;    //下载类型
    /**
     * Written with writeStringArray and rebuilt with createStringArray, so a null array comes back
     * as null and a non-null one as a new array of the same length.
     */
    private String[] share_platform;
    private String share_title;
    private String share_message;
    private String share_icon;
    private String share_url;
    private int share_id;
    private int user_id;
    private  int height;
    private  int width;
    private int invite_activity_id;

    /**
     * Sent through the parcel with writeSerializable rather than as a Parcelable, so the read side
     * casts the result back to SocialData.
     */
    private WorkSocialModel.SocialData uwork;

    private String jumpImg;



    /**
     * There is no setter. Within this class, only the Parcel constructor assigns it.
     */
    private String json;

    //优惠卷需要的字段
    public static class CouponRedirect extends Redirect {
        /**
         * Java serialization of a CouponRedirect includes this field along with the inherited
         * ones. Redirect's parcel methods and clone neither read nor write it.
         */
        private int timeline_stamp;
    }

    public String getJson() {
        return json;
    }
    public int getInviteActivityId(){
        return invite_activity_id;
    }

    public String[] getShare_platform() {
        return share_platform;
    }

    public void setShare_platform(String[] share_platform) {
        this.share_platform = share_platform;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public WorkSocialModel.SocialData getUwork() {
        return uwork;
    }

    public void setUwork(WorkSocialModel.SocialData uwork) {
        this.uwork = uwork;
    }

    public int getUserId(){
        return user_id;
    }

    public int getShareId() {
        return share_id;
    }

    public void setShareId(int share_id) {
        this.share_id = share_id;
    }

    public void setShare_url(String share_url){
        this.share_url = share_url;
    }

    public String getDownlaodType(){
        return type;
    }

    public String getShareTitle(){
        return share_title;
    }
    public String getShareMessage(){
        return share_message;
    }

    public String getShareIcon(){
        return share_icon;
    }

    public String getShareUrl(){
        return share_url;
    }

    public String getArticleId(){
        return article_id;
    }


    public String getMessage() {
        return message;
    }

    public String getIcon() {
        return icon;
    }

    public String getCover() {
        return cover;
    }

    public String getPackageName() {
        return package_name;
    }

    public String getAppName() {
        return app_name;
    }

    public String getColor_key() {
        return color_key;
    }

    public CardDataBean getMedia() {
        return media;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public void setText(String text) {
        this.text = text;

    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public String getTitle() {
        return title;
    }

    public String getTag_type() {
        return tag_type;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getMedia_id() {
        return media_id;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }

    public String getJumpImg() {
        return jumpImg;
    }

    public void setJumpImg(String jumpImg) {
        this.jumpImg = jumpImg;
    }

    /**
     * Leaves every field null or 0. The Parcel constructor and clone are the other ways this class
     * fills an instance.
     */
    public  Redirect(){

    }
    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Inserting, removing or reordering a write here without the same change there shifts every
     * later read. For example, swapping the width and height writes would silently swap the two
     * ints on arrival. Any String here may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subtype);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.tag_type);
        dest.writeString(this.tag_name);
        dest.writeString(this.media_id);
        dest.writeString(this.text);
        dest.writeString(this.btn_text);
        dest.writeString(this.color_key);
        // flags is passed on so the nested CardDataBean is written in the same write context.
        dest.writeParcelable(this.media, flags);
        dest.writeString(this.package_name);
        dest.writeString(this.app_name);
        dest.writeString(this.message);
        dest.writeString(this.icon);
        dest.writeString(this.cover);
        dest.writeString(this.article_id);
        dest.writeString(this.type);
        dest.writeStringArray(this.share_platform);
        dest.writeString(this.share_title);
        dest.writeString(this.share_message);
        dest.writeString(this.share_icon);
        dest.writeString(this.share_url);
        dest.writeInt(this.share_id);
        dest.writeInt(this.user_id);
        // The static type of uwork must be Serializable for this call to compile. The stream
        // carries the object's full Java serialized form.
        dest.writeSerializable(this.uwork);
        dest.writeString(this.jumpImg);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.invite_activity_id);
        // This is the last slot in the format, so anything added after it must also be read last
        // in the constructor.
        dest.writeString(this.json);
    }

    /**
     * Called by CREATOR.createFromParcel. It must read exactly what writeToParcel wrote, in the
     * same order and with the same kinds (String, int, array, Parcelable, Serializable).
     */
    protected Redirect(Parcel in) {
        this.subtype = in.readString();
        this.url = in.readString();
        this.title = in.readString();
        this.tag_type = in.readString();
        this.tag_name = in.readString();
        this.media_id = in.readString();
        this.text = in.readString();
        this.btn_text = in.readString();
        this.color_key = in.readString();
        // Passing CardDataBean's class loader lets readParcelable resolve the nested class and its
        // CREATOR when unparcelling in another component.
        this.media = in.readParcelable(CardDataBean.class.getClassLoader());
        this.package_name = in.readString();
        this.app_name = in.readString();
        this.message = in.readString();
        this.icon = in.readString();
        this.cover = in.readString();
        this.article_id = in.readString();
        this.type = in.readString();
        // Allocates the array from the stored length, or returns null when a null array was
        // written.
        this.share_platform = in.createStringArray();
        this.share_title = in.readString();
        this.share_message = in.readString();
        this.share_icon = in.readString();
        this.share_url = in.readString();
        this.share_id = in.readInt();
        this.user_id = in.readInt();
        // readSerializable returns a plain Serializable, so the cast restores the field type. A
        // null written value comes back as null.
        this.uwork = (WorkSocialModel.SocialData) in.readSerializable();
        this.jumpImg = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.invite_activity_id = in.readInt();
        this.json = in.readString();
    }

    /**
     * The Parcelable contract requires this public static field. Android looks it up by name to
     * rebuild Redirect objects.
     */
    public static final Parcelable.Creator<Redirect> CREATOR = new Parcelable.Creator<Redirect>() {
        @Override
        public Redirect createFromParcel(Parcel source) {
            return new Redirect(source);
        }

        @Override
        public Redirect[] newArray(int size) {
            // Returns an array of size empty slots for Parcel to fill when it reads arrays of
            // Redirect.
            return new Redirect[size];
        }
    };

    /**
     * Clones a Redirect
     *
     * @param redirect to be cloned
     * @return a cloned object
     */
    public static Redirect clone(Redirect redirect) {
        // Copies into a fresh Redirect. The first eight fields go through setters, and the rest
        // are assigned directly. media and share_platform are copied as references, so the clone
        // and the source share one CardDataBean and one array, and changing an element of
        // share_platform shows through both. A null argument throws NullPointerException at the
        // first getter call.
        Redirect result = new Redirect();
        result.setSubtype(redirect.getSubtype());
        result.setUrl(redirect.getUrl());
        result.setTitle(redirect.getTitle());
        result.setTag_type(redirect.getTag_type());
        result.setTag_name(redirect.getTag_name());
        result.setMedia_id(redirect.getMedia_id());
        result.setText(redirect.getText());
        result.setBtn_text(redirect.getBtn_text());
        // Private fields of the argument are reachable here because clone is declared in Redirect
        // itself.
        result.color_key = redirect.color_key;
        result.media = redirect.media;
        result.package_name = redirect.package_name;
        result.app_name = redirect.app_name;
        result.message = redirect.message;
        result.icon = redirect.icon;
        result.cover = redirect.cover;
        result.article_id = redirect.article_id;
        result.type = redirect.type;
        result.share_platform = redirect.share_platform;
        result.share_title = redirect.share_title;
        result.share_message = redirect.share_message;
        result.share_icon = redirect.share_icon;
        result.share_url = redirect.share_url;
        result.share_id = redirect.share_id;
        result.user_id = redirect.user_id;
        result.jumpImg = redirect.jumpImg;
        result.width = redirect.width;
        result.height = redirect.height;
        result.invite_activity_id = redirect.invite_activity_id;
        return result;
    }
}
