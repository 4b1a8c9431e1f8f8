/*
 * Holds client configuration values: font batch size, draft limit, domain, card styles and topics,
 * contact and share entries, a hot-word string and a login switch. It only stores values behind
 * getters and setters, with no checks or defaults. The nested AskListBean, CardStyle and CardTopic
 * are plain Serializable holders. The fixed serialVersionUIDs give Java serialization a set value
 * to check.
 */
package com.welraria.g2u.model;

import java.io.Serializable;
import java.util.List;

public class ClientConfigModel implements Serializable {

  private static final long serialVersionUID = -99521303155597553L;

  private int font_chain_batch;    //一次请求英文加载个数
  private int draft_max_num;       //草稿箱最大数量
  private String domain;

  /**
   * Boxed Boolean, so it stays null until set. isIs_merge_accelerated returns that null, and
   * unboxing it into a boolean throws NullPointerException. The setter takes a primitive, so once
   * set the field can never be null again.
   */
  private Boolean is_merge_accelerated;//视频合成是否开启
  private List<CardStyle> card_style_list;
  private List<CardTopic> card_topic_list;

  private List<AskListBean> ask_list;//联系我们信息

  private int wb_fresh_time;

  private String card_hot_word;//热词

  private int is_wechat_open; //0:已关闭微信登录  1:开启微信登录

  public String getCard_hot_word() {
    return card_hot_word;
  }

  public void setCard_hot_word(String card_hot_word) {
    this.card_hot_word = card_hot_word;
  }

  public Boolean isIs_merge_accelerated() {
    return is_merge_accelerated;
  }

  public void setIs_merge_accelerated(boolean is_merge_accelerated) {
    this.is_merge_accelerated = is_merge_accelerated;
  }

  public int getFontChainBatch() {
    return font_chain_batch;
  }

  public int getDraftMaxNum() {
    return draft_max_num;
  }

  public String getDomain() {
    return domain;
  }

  public List<CardStyle> getCardStyleList() {
    return card_style_list;
  }

  public List<CardTopic> getCardTopicList() {
    return card_topic_list;
  }

  public int getWb_fresh_time() {
    return wb_fresh_time;
  }

  public void setWb_fresh_time(int wb_fresh_time) {
    this.wb_fresh_time = wb_fresh_time;
  }

  public List<AskListBean> getAsk_list() {
    return ask_list;
  }

  public void setAsk_list(List<AskListBean> ask_list) {
    this.ask_list = ask_list;
  }

  public int getIs_wechat_open() {
    return is_wechat_open;
  }

  public void setIs_wechat_open(int is_wechat_open) {
    this.is_wechat_open = is_wechat_open;
  }

  /**
   * One contact and share entry, made only of strings with full getters and setters, carrying its
   * own serialVersionUID.
   */
  public static class AskListBean implements Serializable {
    private static final long serialVersionUID = -72576083353912848L;
    private String title;//客服号码
    private String cover_url;//二维码地址
    private String btn_text;//按钮描述
    private String share_title;//模块分享标题
    private String share_message;//模块分享文本
    private String share_icon;//模块分享图标地址
    private String share_url;//模块分享链接地址
    private String remark;//描述

    public String getTitle() {
      return title;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public String getCover_url() {
      return cover_url;
    }

    public void setCover_url(String cover_url) {
      this.cover_url = cover_url;
    }

    public String getBtn_text() {
      return btn_text;
    }

    public void setBtn_text(String btn_text) {
      this.btn_text = btn_text;
    }

    public String getShare_title() {
      return share_title;
    }

    public void setShare_title(String share_title) {
      this.share_title = share_title;
    }

    public String getShare_message() {
      return share_message;
    }

    public void setShare_message(String share_message) {
      this.share_message = share_message;
    }

    public String getShare_icon() {
      return share_icon;
    }

    public void setShare_icon(String share_icon) {
      this.share_icon = share_icon;
    }

    public String getShare_url() {
      return share_url;
    }

    public void setShare_url(String share_url) {
      this.share_url = share_url;
    }

    public String getRemark() {
      return remark;
    }

    public void setRemark(String remark) {
      this.remark = remark;
    }
  }

  /**
   * Read-only name and priority. priority is a String, so any numeric ordering needs parsing,
   * since text order puts "10" before "9".
   */
  public static class CardStyle implements Serializable {
    private String name; // 名称
    private String priority; // 优先级

    public String getName() {
      return name;
    }

    public String getPriority() {
      return priority;
    }

    /**
     * Prints only name and priority, for example CardStyle{name='a', priority='1'}.
     */
    @Override
    public String toString() {
      return "CardStyle{" +
          "name='" + name + '\'' +
          ", priority='" + priority + '\'' +
          '}';
    }
  }

  /**
   * Same shape as CardStyle: a name and a String priority, with getters and toString only.
   */
  public static class CardTopic implements Serializable {
    private String name;// 名称
    private String priority; //优先级

    public String getName() {
      return name;
    }

    public String getPriority() {
      return priority;
    }

    @Override
    public String toString() {
      return "CardTopic{" +
          "name='" + name + '\'' +
          ", priority='" + priority + '\'' +
          '}';
    }
  }
}
