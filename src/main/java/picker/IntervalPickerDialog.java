package picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.NumberPicker;

import com.live.fox.R;

import app.click.ClickDispatcher;
import app.click.SwitchClickListener;

/**
 * Picks an interval between min and max with two wheels. Confirm (SwitchClickListener type 1)
 * hands startValue and endValue to the listener; cancel (ClickDispatcher kind 2) tells the
 * listener it was cancelled. Both close the dialog.
 */
public final class IntervalPickerDialog extends Dialog {

    public interface Listener {
        void onIntervalSelected(int startValue, int endValue);

        void onCancel();
    }

    public final Listener listener;
    public int startValue;
    public int endValue;

    public IntervalPickerDialog(Context context, int min, int max, Listener listener) {
        super(context, R.style.CommonDialog);
        this.listener = listener;
        startValue = min;
        endValue = max;
        setContentView(R.layout.dialog_interval_picker);
        getWindow().setGravity(Gravity.CENTER);
        NumberPicker startPicker = findViewById(R.id.np_start);
        NumberPicker endPicker = findViewById(R.id.np_end);
        startPicker.setMinValue(min);
        startPicker.setMaxValue(max);
        startPicker.setValue(min);
        endPicker.setMinValue(min);
        endPicker.setMaxValue(max);
        endPicker.setValue(max);
        startPicker.setOnValueChangedListener((picker, oldVal, newVal) -> startValue = newVal);
        endPicker.setOnValueChangedListener((picker, oldVal, newVal) -> endValue = newVal);
        findViewById(R.id.btn_confirm).setOnClickListener(new SwitchClickListener(this, 1));
        findViewById(R.id.btn_cancel).setOnClickListener(new ClickDispatcher(this, 2));
    }
}
