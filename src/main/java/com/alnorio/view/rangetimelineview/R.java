package com.alnorio.view.rangetimelineview;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int borderColor = 2130968651;
        public static final int borderWidth = 2130968652;
        public static final int debug = 2130968775;
        public static final int dragEnabled = 2130968794;
        public static final int indicatorColor = 2130968950;
        public static final int indicatorWidth = 2130968951;
        public static final int maxRangeWidth = 2130969066;
        public static final int minRangeWidth = 2130969071;
        public static final int rangeEndX = 2130969149;
        public static final int rangeStartX = 2130969150;
        public static final int timelineColor = 2130969368;
        public static final int touchOffsetScale = 2130969390;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int range_default_border_width = 2131165637;
        public static final int range_default_indicator_width = 2131165638;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] RangeTimelineView = new int[]{2130968651, 2130968652, 2130968775, 2130968794, 2130968950, 2130968951, 2130969066, 2130969071, 2130969149, 2130969150, 2130969368, 2130969390};
        public static final int RangeTimelineView_borderColor = 0;
        public static final int RangeTimelineView_borderWidth = 1;
        public static final int RangeTimelineView_debug = 2;
        public static final int RangeTimelineView_dragEnabled = 3;
        public static final int RangeTimelineView_indicatorColor = 4;
        public static final int RangeTimelineView_indicatorWidth = 5;
        public static final int RangeTimelineView_maxRangeWidth = 6;
        public static final int RangeTimelineView_minRangeWidth = 7;
        public static final int RangeTimelineView_rangeEndX = 8;
        public static final int RangeTimelineView_rangeStartX = 9;
        public static final int RangeTimelineView_timelineColor = 10;
        public static final int RangeTimelineView_touchOffsetScale = 11;
    }
}
