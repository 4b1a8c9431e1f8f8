/*
 * Models a font-list response with a success flag, a message and a list of FontInfoV4 items, and
 * converts those items into FontInfo objects. FontInfoV4 has private fields and no accessors, so
 * in the shown code only copyV4Fonts reads them. FontInfo carries the full set of font attributes,
 * including timestamps, an index and an extra name and URL pair. It is Parcelable so it can be
 * passed between components, and FontModel itself parcels its flag, list and message.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FontModel implements Serializable, Parcelable {
    /**
     * succeed : true
     * data : ["字体prop列表"]
     * message : success
     */

        private boolean succeed;
        private String message;
        /**
         * Items in the FontInfoV4 form; copyV4Fonts turns such a list into FontInfo objects.
         */
        private List<FontInfoV4> data;


        /**
         * One font entry whose cover and file fields are named cover_url, cover2_url and file_url.
         * It has no getters or setters, so the enclosing class reads its private fields directly,
         * which Java allows between nested and enclosing classes.
         */
        public static class FontInfoV4 implements Serializable{
            /**
             * title : 得意黑
             * size : 2013404
             * is_new : 2
             * lang : CN
             * name : zongyi
             * id : 19
             * font_name : zongyiti
             * file_id : 29
             */
            private String title;
            private String cover_url;
            private String cover2_url;
            private String sub_title;
            private String file_url;
            private int size;
            private int is_new;
            private String lang;
            private String name;
            private int id;
            private String font_name;
            private int file_id;
        }



    /**
     * Builds a new list with one FontInfo per input item, in the same order. On the way, cover_url
     * becomes cover, cover2_url becomes cover2 and file_url becomes url, while title, sub_title,
     * size, is_new, lang, name, id, font_name and file_id copy across unchanged. created_at,
     * updated_at, deleted_at, index, fontName and fontURL have no source in FontInfoV4, so they
     * stay null or 0. An empty input gives an empty list, and a null input throws
     * NullPointerException at the for-each loop.
     */
    public static List<FontModel.FontInfo> copyV4Fonts(List<FontInfoV4> v4s) {
        List<FontModel.FontInfo> v3s = new ArrayList<>();
        for (FontModel.FontInfoV4 v4 : v4s) {
            FontModel.FontInfo v3 = new FontModel.FontInfo(v4.title,
                    v4.cover_url, v4.cover2_url, v4.sub_title,
                    v4.file_url, v4.size, v4.is_new, v4.lang, v4.name,
                    v4.id, v4.font_name, v4.file_id);
            v3s.add(v3);
        }
        return v3s;
    }

        /**
         * Full font record that can be both Serializable and Parcelable. It keeps two name and URL
         * pairs: font_name and url, which copyV4Fonts fills, and fontName and fontURL, which only
         * their setters and the parcel code touch.
         */
        public static class FontInfo implements Serializable, Parcelable {
            /**
             * title : 文鼎報宋
             * size : 2013404
             * is_new : 2
             * lang : CN
             * name : wendingbaosong
             * created_at : 2017-06-15 07:01:56
             * updated_at : 2017-06-15 07:01:56
             * deleted_at : null
             * index : 8
             */

            private String title;
            private String cover;
            private String cover2;
            private String sub_title;
            private String url;
            private int size;
            private int is_new;
            private String lang;
            private String name;
            private String created_at;
            private String updated_at;
            private String deleted_at;
            private int index;
            private int id;
            private String font_name;
            private int file_id;

            /**
             * Neither the twelve-argument constructor nor copyV4Fonts fills these. They stay null
             * until setFontName and setFontURL are called, and they are carried through parceling.
             */
            private String fontName;
            private String fontURL;

            /**
             * Takes every field FontInfoV4 can supply. The timestamp strings, index, fontName and
             * fontURL have no parameter here.
             */
            public FontInfo(String title, String cover, String cover2, String sub_title,
                            String url, int size, int is_new, String lang, String name,
                            int id, String font_name, int file_id) {
                this.title = title;
                this.cover = cover;
                this.cover2 = cover2;
                this.sub_title = sub_title;
                this.url = url;
                this.size = size;
                this.is_new = is_new;
                this.lang = lang;
                this.name = name;
                this.id = id;
                this.font_name = font_name;
                this.file_id = file_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getCover2() {
                return cover2;
            }

            public void setCover2(String cover2) {
                this.cover2 = cover2;
            }

            public String getSub_title() {
                return sub_title;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public int getIs_new() {
                return is_new;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }

            public String getLang() {
                return lang;
            }

            public void setLang(String lang) {
                this.lang = lang;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public String getDeleted_at() {
                return deleted_at;
            }

            public void setDeleted_at(String deleted_at) {
                this.deleted_at = deleted_at;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public FontInfo() {
            }

            /**
             * Leaves out cover2, id, font_name, file_id, fontName and fontURL, so two FontInfo
             * objects can print the same yet differ in those fields. Numbers are quoted as if they
             * were strings.
             */
            @Override
            public String toString() {
                return "FontInfo{" +
                        "title='" + title + '\'' +
                        ", cover='" + cover + '\'' +
                        ", sub_title='" + sub_title + '\'' +
                        ", url='" + url + '\'' +
                        ", size='" + size + '\'' +
                        ", is_new='" + is_new + '\'' +
                        ", lang='" + lang + '\'' +
                        ", name='" + name + '\'' +
                        ", created_at='" + created_at + '\'' +
                        ", updated_at='" + updated_at + '\'' +
                        ", deleted_at='" + deleted_at + '\'' +
                        ", index='" + index + '\'' +
                        '}';
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getFont_name() {
                return font_name;
            }

            public void setFont_name(String font_name) {
                this.font_name = font_name;
            }

            public int getFile_id() {
                return file_id;
            }

            public void setFile_id(int file_id) {
                this.file_id = file_id;
            }

            public String getFontName() {
                return fontName;
            }

            public void setFontName(String fontName) {
                this.fontName = fontName;
            }

            public String getFontURL() {
                return fontURL;
            }

            public void setFontURL(String fontURL) {
                this.fontURL = fontURL;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes all eighteen fields, title through fontURL, in a fixed order. The protected
             * parcel constructor must read them in the same order and with the same int or string
             * type, or every later field takes the wrong value.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.title);
                dest.writeString(this.cover);
                dest.writeString(this.cover2);
                dest.writeString(this.sub_title);
                dest.writeString(this.url);
                dest.writeInt(this.size);
                dest.writeInt(this.is_new);
                dest.writeString(this.lang);
                dest.writeString(this.name);
                dest.writeString(this.created_at);
                dest.writeString(this.updated_at);
                dest.writeString(this.deleted_at);
                dest.writeInt(this.index);
                dest.writeInt(this.id);
                dest.writeString(this.font_name);
                dest.writeInt(this.file_id);
                dest.writeString(this.fontName);
                dest.writeString(this.fontURL);
            }

            protected FontInfo(Parcel in) {
                this.title = in.readString();
                this.cover = in.readString();
                this.cover2 = in.readString();
                this.sub_title = in.readString();
                this.url = in.readString();
                this.size = in.readInt();
                this.is_new = in.readInt();
                this.lang = in.readString();
                this.name = in.readString();
                this.created_at = in.readString();
                this.updated_at = in.readString();
                this.deleted_at = in.readString();
                this.index = in.readInt();
                this.id = in.readInt();
                this.font_name = in.readString();
                this.file_id = in.readInt();
                this.fontName = in.readString();
                this.fontURL = in.readString();
            }

            /**
             * Lets Parcel rebuild FontInfo objects. FontJsonModel passes it to
             * createTypedArrayList to restore its two lists.
             */
            public static final Parcelable.Creator<FontInfo> CREATOR = new Parcelable.Creator<FontInfo>() {
                @Override
                public FontInfo createFromParcel(Parcel source) {
                    return new FontInfo(source);
                }

                @Override
                public FontInfo[] newArray(int size) {
                    return new FontInfo[size];
                }
            };
        }


    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public List<FontInfoV4> getData() {
        return data;
    }

    public void setData(List<FontInfoV4> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, 1 for true and 0 for false. The constructor turns any
        // nonzero byte back into true.
        dest.writeByte(this.succeed ? (byte) 1 : (byte) 0);
        // Written between the flag and the message, so the parcel constructor must read byte,
        // list, string in that order.
        dest.writeList(this.data);
        dest.writeString(this.message);
    }

    public FontModel() {
    }

    protected FontModel(Parcel in) {
        this.succeed = in.readByte() != 0;
        // readList appends into an existing list, so a fresh ArrayList is made first to receive
        // the items.
        this.data = new ArrayList<>();
        in.readList(this.data, FontInfo.class.getClassLoader());
        this.message = in.readString();
    }

    /**
     * Lets Android recreate a FontModel from a parcel through the protected constructor.
     */
    public static final Creator<FontModel> CREATOR = new Creator<FontModel>() {
        @Override
        public FontModel createFromParcel(Parcel source) {
            return new FontModel(source);
        }

        @Override
        public FontModel[] newArray(int size) {
            return new FontModel[size];
        }
    };

    /**
     * Prints data through the list's own toString, so each element's toString appears in the
     * output.
     */
    @Override
    public String toString() {
        return "FontModel{" +
                "succeed=" + succeed +
                ", data=" + data +
                ", message='" + message + '\'' +
                '}';
    }
}
