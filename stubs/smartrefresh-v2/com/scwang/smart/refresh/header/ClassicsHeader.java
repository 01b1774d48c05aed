// Stand-in for SmartRefreshLayout 2.x (the served 2.0.6 jars are built on the pre-AndroidX support
// library): the default header, the same text header as the 1.x stand-in, written from its callers
// in this app.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;

public class ClassicsHeader extends com.scwang.smartrefresh.layout.header.ClassicsHeader {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
