/*
 * Holds one anniversary record: its id, name, source and type, related person name, start date,
 * month parts, owner account, self flag, timestamps, cover data, button text, source id, sex, a
 * Redirect and a list position. Most fields have two getters, one camelCase and one matching the
 * snake_case field name, and both return the same field. Setters exist for every field except ym's
 * partner md? No: every field has a setter, so the object is fully mutable. The class is
 * Serializable, and the Redirect it holds is serialized with it.
 */
package com.welraria.g2u.model;

import java.io.Serializable;

/**
 * Because the class is Serializable, serializing an entry with a non-null redirect also requires
 * Redirect to be serializable.
 */
public class AnniversaryDayEntry implements Serializable{
    /**
     * Not included in toString, and only set through setPosition, so it defaults to 0 for any
     * entry that is never given a position.
     */
    private int position;
    private int id;
    private String name;
    private String source_type;
    /**
     * person
     */
    private String type;
    /**
     * 关联人名称
     */
    private String type_name;
    /**
     * 开始日期
     */
    private String start_at;
    /**
     * yyyy-MM
     */
    private String ym;
    /**
     * mm-dd
     */
    private String md;
    /**
     * Exposed through both getAccountId and getAccount_id, which return the same value.
     */
    private int account_id;
    /**
     * 是否自带参数
     */
    private int is_self;
    private String created_at;
    private String updated_at;
    private String cover;
    /**
     * 封面url
     */
    private String cover_url;
    private String button_text;

    /**
     * 星图id
     */
    private String source_id;
    /**
     * 性别
     */
    private String sex;
    /**
     * Has a getter and setter but is only printed by toString through the Redirect's own string
     * form.
     */
    private Redirect redirect;

    /**
     * Returns sdate, a field declared just below these accessors; it is not included in toString.
     */
    public String getSdate() {
        return sdate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }
    /**
     * Declared after its accessors, which Java allows, so field order in the source does not
     * affect access.
     */
    private String sdate;
    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    /**
     * Same value as getSource_id; both read source_id.
     */
    public String getSourceId() {
        return source_id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    /**
     * Same value as getType_name; both read type_name.
     */
    public String getTypeName() {
        return type_name;
    }

    public Redirect getRedirect() {
        return redirect;
    }

    @Override
    public String toString() {
        return "AnniversaryDayEntry{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", source_type='" + source_type + '\'' +
                ", type='" + type + '\'' +
                ", type_name='" + type_name + '\'' +
                ", start_at='" + start_at + '\'' +
                ", ym='" + ym + '\'' +
                ", account_id=" + account_id +
                ", is_self=" + is_self +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", cover='" + cover + '\'' +
                ", cover_url='" + cover_url + '\'' +
                ", button_text='" + button_text + '\'' +
                ", sex='" + sex + '\'' +
                ", redirect=" + redirect +
                '}';
    }

    public String getSex() {
        return sex;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Same value as getSource_type; both read source_type.
     */
    public String getSourceType() {
        return source_type;
    }

    public String getType() {
        return type;
    }

    public String getStartAt() {
        return start_at;
    }

    public String getYm() {
        return ym;
    }

    public int getAccountId() {
        return account_id;
    }

    /**
     * Despite the boolean-style name it returns the int is_self unchanged, for example 1 or 0, not
     * true or false.
     */
    public int isSelf() {
        return is_self;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public String getUpdatedAt() {
        return updated_at;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Same value as getCover_url; both read cover_url.
     */
    public String getCoverUrl() {
        return cover_url;
    }

    public String getButtonText() {
        return button_text;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getStart_at() {
        return start_at;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public void setYm(String ym) {
        this.ym = ym;
    }

    public String getMd() {
        return md;
    }

    public void setMd(String md) {
        this.md = md;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public int getIs_self() {
        return is_self;
    }

    public void setIs_self(int is_self) {
        this.is_self = is_self;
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

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setRedirect(Redirect redirect) {
        this.redirect = redirect;
    }
}
