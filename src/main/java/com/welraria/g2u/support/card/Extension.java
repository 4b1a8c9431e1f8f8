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
         * Matches the exact, case-sensitive constant name, so null, "JPG" or any unlisted
         * extension yields unknow.
         */
        public static Extension from(String ext) {
            for (Extension extension : Extension.values()) {
                if (extension.name().equals(ext)) {
                    return extension;
                }
            }

            return unknow;
        }
    }
