package com.welraria.g2u.model.article;

import java.io.Serializable;
import java.util.List;

public class PageTemplate implements Serializable {

    public static class ContentBean {
    }

    public static class PageTabBean {
    }

    public static class ButtonBean {
    }

    public static class TabsBean {
    }

    public static class ShareBean {
    }

    public static class CanvassBean {
    }
}
