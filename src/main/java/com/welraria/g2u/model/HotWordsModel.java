/*
 * Types a BaseModel response whose payload is a list of Word items. Each Word holds a word string
 * and its highlight string, and is Serializable so it can be stored or passed whole.
 */
package com.welraria.g2u.model;

import java.io.Serializable;
import java.util.List;

public class HotWordsModel extends BaseModel<List<HotWordsModel.Word>> {


    public static class Word implements Serializable{
        /**
         * word : string
         * hightlight : string
         */

        private String word;
        private String hightlight;

        public String getWord() {
            return word;
        }

        public String getHightlight() {
            return hightlight;
        }

        @Override
        public String toString() {
            return "Word{" +
                    "word='" + word + '\'' +
                    ", hightlight='" + hightlight + '\'' +
                    '}';
        }
    }
}
