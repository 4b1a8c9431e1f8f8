package com.welraria.g2u.model;

import java.io.Serializable;
import java.util.List;

/**
 * The sticker groups of a sticker tag (or the purchased ones); data holds the list.
 */
public class StickerGroupModel extends BaseModel<StickerGroupModel.StickerListData> {

    public static class StickerListData implements Serializable {

        private List<StickerListModel> list;

        public List<StickerListModel> getList() {
            return list;
        }
    }

    /**
     * One sticker group. sale_way 1 is free (or owned), 0 paid; price and tooltip describe the
     * offer. checked is the selection on the device.
     */
    public static class StickerListModel implements Serializable {

        private String name;
        private String desc;
        private String cover_url;
        private int sale_way;
        private String price;
        private String tooltip;
        private List<StickerModel> stickers;
        private boolean checked;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCover_url() {
            return cover_url;
        }

        public int getSale_way() {
            return sale_way;
        }

        public void setSale_way(int sale_way) {
            this.sale_way = sale_way;
        }

        public String getPrice() {
            return price;
        }

        public String getTooltip() {
            return tooltip;
        }

        public List<StickerModel> getStickers() {
            return stickers;
        }

        public void setStickers(List<StickerModel> stickers) {
            this.stickers = stickers;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * One sticker: its file (downloaded when picked) and its cover image.
     */
    public static class StickerModel implements Serializable {

        private int id;
        private String file;
        private String cover;

        public int getId() {
            return id;
        }

        public String getFile() {
            return file;
        }

        public String getCover() {
            return cover;
        }
    }
}
