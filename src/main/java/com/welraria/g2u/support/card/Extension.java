package com.welraria.g2u.support.card;

public enum Extension {
        unknow,
        jpg,
        jpeg,
        png,
        mp4,
        webp,
        gif;

        /**
         * Matches the constant name in any case, so "JPG" yields jpg, and null or any unlisted
         * extension yields unknow.
         */
        public static Extension from(String ext) {
            for (Extension extension : Extension.values()) {
                if (extension.name().equalsIgnoreCase(ext)) {
                    return extension;
                }
            }

            return unknow;
        }
    }
