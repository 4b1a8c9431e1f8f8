package com.welraria.g2u.model.card;

import com.welraria.g2u.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The font chain: which font (dest) stands in for a template font (src); data is the list.
 */
public class SwitchFontModel extends BaseModel<List<SwitchFontModel.SwitchModel>> {

    public static class SwitchModel implements Serializable {

        private FontBean src;
        private FontBean dest;

        public FontBean getSrc() {
            return src;
        }

        public FontBean getDest() {
            return dest;
        }
    }

    /**
     * A font: its file name, the font name templates use, its size and where to download it.
     */
    public static class FontBean implements Serializable {

        private String name;
        private String font_name;
        private int size;
        private String file_url;

        public String getName() {
            return name;
        }

        public String getFontName() {
            return font_name;
        }

        public int getSize() {
            return size;
        }

        public String getFileUrl() {
            return file_url;
        }
    }
}
