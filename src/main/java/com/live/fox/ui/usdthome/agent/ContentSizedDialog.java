/*
 * Dialog that shows a caller-supplied view in a centered window sized from the screen, with blur
 * behind.
 */
package com.live.fox.ui.usdthome.agent;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.live.fox.R;

import app.util.ApiConfig;
import ru.oleg543.utils.Window;

public final class ContentSizedDialog extends androidx.appcompat.app.AppCompatDialog {
    public final Context context;
    public final View contentView;

    public ContentSizedDialog(Context context, View contentView) {
        super(context, R.style.basedialogstyle);
        this.context = context;
        this.contentView = contentView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public final void show() {
        // super.show runs onCreate on the first show, and the window attributes set afterwards
        // override the style's size.
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int heightPixels = displayMetrics.heightPixels;
        int widthPixels = displayMetrics.widthPixels;
        // Height leaves 150dp and width 75dp of the screen uncovered; e.g. if dp2px gives 450 and
        // 225 on a 1080x2340 screen, the dialog is 855 wide and 1890 high.
        attributes.height = heightPixels - ApiConfig.dp2px(context, 150.0f);
        attributes.width = widthPixels - ApiConfig.dp2px(context, 75.0f);
        Window.addFlags(getWindow(), WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        getWindow().setAttributes(attributes);
    }
}
