package com.live.fox.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Amount input. With is3ZeroEnd on (the default) the typed amount is in thousands, and a grey
 * "000" is drawn right after the digits; the wallet transfer rows turn it off to type whole coins.
 */
public class EditTextMoney extends AppCompatEditText {

    private boolean is3ZeroEnd = true;

    public EditTextMoney(Context context) {
        super(context);
    }

    public EditTextMoney(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextMoney(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIs3ZeroEnd(boolean is3ZeroEnd) {
        this.is3ZeroEnd = is3ZeroEnd;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence text = getText();
        if (!is3ZeroEnd || TextUtils.isEmpty(text)) {
            return;
        }
        Paint paint = new Paint(getPaint());
        paint.setColor(getCurrentHintTextColor());
        float x = getCompoundPaddingLeft() + getPaint().measureText(text.toString());
        canvas.drawText("000", x, getBaseline(), paint);
    }
}
