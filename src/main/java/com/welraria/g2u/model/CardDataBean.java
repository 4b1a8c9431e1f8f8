/*
 * Holds one card item for lists and for passing between Android components. It combines plain
 * getters and setters, a collected flag that data binding can observe, and a hand-written
 * Parcelable whose constructor and writeToParcel must mirror each other field by field. The
 * limited-free and end-time queries are derived from the attached product object. The purchase and
 * gold flags are kept as ints and turned into booleans through BooleanUtil.
 */
package com.welraria.g2u.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.welraria.g2u.BR;
import com.welraria.g2u.ui.adapter.entity.AddMusicEntity;
import com.welraria.g2u.utils.BooleanUtil;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("All")
public class CardDataBean extends BaseObservable implements Parcelable, Serializable {

  /**
   * Java serialization compares this value on read, so changing it makes instances serialized
   * earlier fail to deserialize.
   */
  private static final long serialVersionUID = 4419874589479294216L;

  /**
   * Collected state is held twice. setIsCollected writes both fields, but getIsCollected reads
   * only this int, so an is_collected of 1 shows as collected even if isCollected was never set.
   */
  private int is_collected;//是否收藏
  private boolean isCollected;
  /**
   * is_inner is neither written to nor read from the parcel, so a copy rebuilt from a parcel has 0
   * here.
   */
  private int is_inner;
  // 1 上线 0 下线
  private int online = 1;
  private int id;
  private int sale_way;
  private int push;
  private int s_num;
  private int priority;
  private int tag_id;
  private int width;
  private int height;
  private String title;
  private String subtitle;
  private String price;
  private String color_key;
  private String created_at;
  private String createdate;
  private String updated_at;
  private String cover;
  private String cover_url;
  private String file;
  private String file_url;
  private String thumbnail;
  private String thumbnail_url;
  private String domain;
  private List<String> tags;
  private List<CardColorBean> colors;
  private List<String> kwords;
  private List<String> styles;
  private AddMusicEntity music;
  private AdvertModel ads;
  private Redirect redirect;
  private int pos;
  private String name;
  private int columns;//1单列;2双列
  private String _type;//card=主体模板,menu:功能模块,slide:广告轮播条,block:购买精选集

  public String getColorKey() {
    return color_key;
  }

  public void setColorKey(String color_key) {
    this.color_key = color_key;
  }

  public CardDataBean() {
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public int getSNum() {
    return s_num;
  }

  public int getPriority() {
    return priority;
  }

  public int getTagID() {
    return tag_id;
  }

  public List<CardColorBean> getColors() {
    return colors;
  }

  public List<String> getStyles() {
    return styles;
  }

  public int getOnline() {
    return online;
  }

  public void setOnline(int online) {
    this.online = online;
  }

  /**
   * Keeps both collected fields in step (true gives isCollected true and is_collected 1), then
   * notifies BR.isCollected so bound views call getIsCollected again.
   */
  public void setIsCollected(boolean isCollected) {
    this.isCollected = isCollected;
    is_collected = isCollected ? 1 : 0;
    notifyPropertyChanged(BR.isCollected);
  }

  /**
   * Only an is_collected of exactly 1 counts as collected, so values such as 2 or -1 read as
   * false.
   */
  @Bindable
  public boolean getIsCollected() {
    return 1 == is_collected;
  }

  public int getId() {
    return id;
  }

  public int getSaleWay() {
    return sale_way;
  }

  public int getPush() {
    return push;
  }

  public String getTitle() {
    return title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getPrice() {
    return price;
  }

  public String getCreatedAt() {
    return created_at;
  }

  public String getCreateDate() {
    return createdate;
  }

  public String getUpdatedAt() {
    return updated_at;
  }

  public String getDomain() {
    return domain;
  }

  public List<String> getTags() {
    return tags;
  }

  public List<String> getKWords() {
    return kwords;
  }

  public void setFile(String file) {
    this.file = file;
  }

  public String getFile() {
    return file;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public String getCover() {
    return cover;
  }

  public String getCoverUrl() {
    return cover_url;
  }

  public void setCoverUrl(String cover_url) {
    this.cover_url = cover_url;
  }

  public String getFileUrl() {
    return file_url;
  }

  public void setFileUrl(String file_url) {
    this.file_url = file_url;
  }

  public String getThumbnail() {
    return thumbnail;
  }

  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

  public String getThumbnailUrl() {
    return thumbnail_url;
  }

  public void setThumbnailUrl(String thumbnail_url) {
    this.thumbnail_url = thumbnail_url;
  }

  /**
   * Parcel stores no field names, so this must read in exactly the order and types writeToParcel
   * writes. A change to one method without the same change to the other shifts every later value.
   * online and is_inner are skipped and keep their initial values.
   */
  protected CardDataBean(Parcel in) {
    is_collected = in.readInt();
    isCollected = in.readByte() != 0;
    id = in.readInt();
    sale_way = in.readInt();
    push = in.readInt();
    s_num = in.readInt();
    priority = in.readInt();
    tag_id = in.readInt();
    title = in.readString();
    subtitle = in.readString();
    price = in.readString();
    color_key = in.readString();
    created_at = in.readString();
    createdate = in.readString();
    updated_at = in.readString();
    cover = in.readString();
    cover_url = in.readString();
    file = in.readString();
    file_url = in.readString();
    thumbnail = in.readString();
    thumbnail_url = in.readString();
    domain = in.readString();
    width = in.readInt();
    height = in.readInt();
    tags = in.createStringArrayList();
    colors = in.createTypedArrayList(CardColorBean.CREATOR);
    kwords = in.createStringArrayList();
    styles = in.createStringArrayList();
    // Nested objects written with writeParcelable come back through readParcelable with their
    // class's loader; a null written there is read back as null.
    music = in.readParcelable(AddMusicEntity.class.getClassLoader());
    ads = in.readParcelable(AdvertModel.class.getClassLoader());
    redirect = in.readParcelable(Redirect.class.getClassLoader());
    pos = in.readInt();
    name = in.readString();
    columns = in.readInt();
    _type = in.readString();
    // These last four values follow name, columns and _type, matching the tail of writeToParcel.
    corner_sign = in.readInt();
    gold_sign = in.readInt();
    is_purchased = in.readInt();
    product = in.readParcelable(ProductInfo.class.getClassLoader());
  }

  /**
   * Android finds this public static CREATOR to rebuild instances; newArray only allocates an
   * array whose entries are null.
   */
  public static final Creator<CardDataBean> CREATOR = new Creator<CardDataBean>() {
    @Override
    public CardDataBean createFromParcel(Parcel in) {
      return new CardDataBean(in);
    }

    @Override
    public CardDataBean[] newArray(int size) {
      return new CardDataBean[size];
    }
  };

  public AdvertModel getAds() {
    return ads;
  }

  public void setAds(AdvertModel ads) {
    this.ads = ads;
  }

  private ProductInfo product;//限免商品信息

  public ProductInfo getProduct() {
    return product;
  }

  public void setProduct(ProductInfo product) {
    this.product = product;
  }
  public int getIs_inner() {
    return is_inner;
  }

  public void setIs_inner(int is_inner) {
    this.is_inner = is_inner;
  }

  /**
   * True only when a product is attached and its status is 1; with no product it returns false
   * instead of throwing.
   */
  public boolean isLimitFree() {
    return product != null && product.getStatus() == 1;
  }

  /**
   * Returns 0 when there is no product, so a caller cannot tell "no product" from an end time of
   * 0.
   */
  public long getEndTime() {
    return product == null ? 0L : product.getEnd_time();
  }

  /**
   * 0 means the parcel carries no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * This order defines the parcel layout that CardDataBean(Parcel) reads back. The boolean is
   * written as one byte, 1 or 0, next to the int form of the same state.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(is_collected);
    dest.writeByte((byte) (isCollected ? 1 : 0));
    dest.writeInt(id);
    dest.writeInt(sale_way);
    dest.writeInt(push);
    dest.writeInt(s_num);
    dest.writeInt(priority);
    dest.writeInt(tag_id);
    dest.writeString(title);
    dest.writeString(subtitle);
    dest.writeString(price);
    dest.writeString(color_key);
    dest.writeString(created_at);
    dest.writeString(createdate);
    dest.writeString(updated_at);
    dest.writeString(cover);
    dest.writeString(cover_url);
    dest.writeString(file);
    dest.writeString(file_url);
    dest.writeString(thumbnail);
    dest.writeString(thumbnail_url);
    dest.writeString(domain);
    dest.writeInt(width);
    dest.writeInt(height);
    dest.writeStringList(tags);
    // writeTypedList pairs with createTypedArrayList(CardColorBean.CREATOR) in the reading
    // constructor; the string lists pair with createStringArrayList.
    dest.writeTypedList(colors);
    dest.writeStringList(kwords);
    dest.writeStringList(styles);
    dest.writeParcelable(music, flags);
    dest.writeParcelable(ads, flags);
    dest.writeParcelable(redirect, flags);
    dest.writeInt(pos);
    dest.writeString(name);
    dest.writeInt(columns);
    dest.writeString(_type);
    dest.writeInt(corner_sign);
    dest.writeInt(gold_sign);
    dest.writeInt(is_purchased);
    dest.writeParcelable(product, flags);
  }

  public AddMusicEntity getMusic() {
    return music;
  }

  public void setMusic(AddMusicEntity music) {
    this.music = music;
  }

  public Redirect getRedirect() {
    return redirect;
  }

  public int getPos() {
    return pos;
  }

  public String getName() {
    return name;
  }

  public int getColumns() {
    return columns;
  }

  public String getType() {
    return _type;
  }

  private int is_purchased;

  private int corner_sign;

  private int gold_sign;

  /**
   * isPurchased and isShowGold pass the raw ints to BooleanUtil.valueOf, while getIs_purchased,
   * getGold_sign and getGoldSign return the raw ints unchanged.
   */
  public boolean isPurchased() {
    return BooleanUtil.valueOf(is_purchased);
  }

  public int getIs_purchased(){
    return is_purchased;
  }

  public int getGold_sign(){
    return gold_sign;
  }

  public boolean isShowGold() {
    return BooleanUtil.valueOf(gold_sign);
  }

  public void setIsPurchased(int is_purchased) {
    this.is_purchased = is_purchased;
  }

  public int getGoldSign() {
    return gold_sign;
  }

  public void setGoldSign(int gold_sign) {
    this.gold_sign = gold_sign;
  }

  public int getCornerSign(){
    return corner_sign;
  }

  public void setCornerSign(int corner_sign){
    this.corner_sign = corner_sign;
  }

  /**
   * Lists every field except online and is_inner, in the same order as the parcel.
   */
  @Override
  public String toString() {
    return "CardDataBean{" +
        "is_collected=" + is_collected +
        ", isCollected=" + isCollected +
        ", id=" + id +
        ", sale_way=" + sale_way +
        ", push=" + push +
        ", s_num=" + s_num +
        ", priority=" + priority +
        ", tag_id=" + tag_id +
        ", title='" + title + '\'' +
        ", subtitle='" + subtitle + '\'' +
        ", price='" + price + '\'' +
        ", color_key='" + color_key + '\'' +
        ", created_at='" + created_at + '\'' +
        ", createdate='" + createdate + '\'' +
        ", updated_at='" + updated_at + '\'' +
        ", cover='" + cover + '\'' +
        ", cover_url='" + cover_url + '\'' +
        ", file='" + file + '\'' +
        ", file_url='" + file_url + '\'' +
        ", thumbnail='" + thumbnail + '\'' +
        ", thumbnail_url='" + thumbnail_url + '\'' +
        ", domain='" + domain + '\'' +
        ", width=" + width +
        ", height=" + height +
        ", tags=" + tags +
        ", colors=" + colors +
        ", kwords=" + kwords +
        ", styles=" + styles +
        ", music=" + music +
        ", ads=" + ads +
        ", redirect=" + redirect +
        ", pos=" + pos +
        ", name='" + name + '\'' +
        ", columns=" + columns +
        ", _type='" + _type + '\'' +
        ", corner_sign=" + corner_sign +
        ", gold_sign=" + gold_sign +
        ", is_purchased=" + is_purchased +
        ", product=" + product +
        '}';
  }
}
