// Stands in for SmartRefreshLayout's SpinnerStyle: Translate moves the header with the content, FixedBehind keeps it still.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, FixedBehind
}
