/*
 * Shows a bottom-anchored, full-width sheet of text rows with an optional header and a cancel row,
 * and reports the user's choice to a listener. The constructor inflates the layout, hides the
 * header, title and message, and binds a list adapter to the same items list that setItems later
 * refills. The title setters go through updateTitleText, which shows the header only while the
 * title or the message is visible. Picking a row reports the item and its position and then
 * dismisses; tapping the cancel row dismisses first and then reports the cancel.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.fox.utils.DensityUtils;

import com.live.fox.R;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class ActionSheetDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    public TextView titleView = null;
    public TextView messageView = null;
    public LinearLayout headerLayout = null;
    public RelativeLayout cancelLayout = null;
    public TextView cancelText;
    public ActionSheetAdapter adapter = null;
    public ActionSheetListener eventListener = null;
    /**
     * The adapter built in the constructor holds this same list, so it must be changed in place
     * (cleared and refilled), not replaced, or the rows shown would stop following it.
     */
    public List<ActionSheetItem> items = new ArrayList<ActionSheetItem>();

    /**
     * One row: its label and an optional image address; a null iconUrl keeps the image slot
     * invisible and the label centred.
     */
    public static final class ActionSheetItem {
        public String text = null;
        public String iconUrl = null;
    }

    /**
     * type picks the window height: 1 gives 190dp, 2 gives 400dp, and any other value keeps the
     * height the window already has; the width is always the full screen width in pixels.
     */
    public ActionSheetDialog(Context context, int type) {
        super(context, R.style.SkyActionDialog);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.sheetdialog_layout, null);
        setContentView(dialogView);

        headerLayout = dialogView.findViewById(R.id.sky_action_dialog_layout_header);
        // Header, title and message start hidden, and only updateTitleText reveals the title and
        // header; no method in this class sets the message text.
        headerLayout.setVisibility(View.GONE);

        titleView = dialogView.findViewById(R.id.sky_action_dialog_text_title);
        titleView.setVisibility(View.GONE);

        messageView = dialogView.findViewById(R.id.sky_action_dialog_text_message);
        messageView.setVisibility(View.GONE);

        adapter = new ActionSheetAdapter(getContext(), items);
        ListView listView = dialogView.findViewById(R.id.sky_action_dialog_list_content);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        cancelLayout = dialogView.findViewById(R.id.sky_action_dialog_layout_cancel);
        cancelLayout.setOnClickListener(this);
        cancelText = dialogView.findViewById(R.id.sky_action_dialog_text_cancel);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        // Example: on a screen with density 2.0, type 1 asks dp2px for 190dp and type 2 for 400dp,
        // about 380 and 800 pixels.
        if (1 == type) {
            lp.height = DensityUtils.dp2px(getContext(), 190.0F);
        } else if (2 == type) {
            lp.height = DensityUtils.dp2px(getContext(), 400.0F);
        }
        window.setAttributes(lp);
        // Bottom gravity pins the sheet to the lower edge of the screen.
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Replaces all rows with one text-only item per string, in array order, and notifies the
     * adapter after each addition.
     */
    public void setItems(String[] actions) {
        items.clear();
        String[] titles = actions;
        int count = titles.length;

        for(int index = 0; index < count; ++index) {
            String title = titles[index];
            ActionSheetItem item = new ActionSheetItem();
            item.text = title;
            items.add(item);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Shows the title only for non-empty text, then recomputes the header from both views: an
     * empty title with a hidden message hides the header, while any title shows it.
     */
    public void updateTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (View.VISIBLE != titleView.getVisibility() && View.VISIBLE != messageView.getVisibility()) {
            headerLayout.setVisibility(View.GONE);
        } else {
            headerLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the cancel row is handled here, and the dialog is dismissed before onCancel runs.
        if (v == cancelLayout) {
            this.dismiss();
            if (null != eventListener) {
                eventListener.onCancel(this);
            }
        }

    }

    @Override
    public final void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
        if (null != eventListener) {
            eventListener.onItemSelected(this, items.get(position), position);
        }

        this.dismiss();
    }

    public void setEventListener(ActionSheetListener listener) {
        eventListener = listener;
    }

    @Override
    public final void setTitle(CharSequence title) {
        super.setTitle(title);
        updateTitleText(title.toString());
    }

    @Override
    public final void setTitle(int titleId) {
        // The resource id is resolved through the dialog's context before the title view is
        // updated.
        super.setTitle(titleId);
        updateTitleText(getContext().getString(titleId));
    }

    public interface ActionSheetListener {
        void onItemSelected(ActionSheetDialog dialog, ActionSheetItem item, int position);

        void onCancel(ActionSheetDialog dialog);
    }

    /**
     * Inner class tied to its dialog that draws each ActionSheetItem from the
     * sheetdialog_list_item layout.
     */
    public final class ActionSheetAdapter extends ArrayAdapter<ActionSheetItem> {
        public final LayoutInflater inflater;

        public ActionSheetAdapter(Context context, List<ActionSheetItem> objs) {
            // Resource id 0 is passed because getView is overridden and inflates its own row
            // layout.
            super(context, 0, objs);
            this.inflater = LayoutInflater.from(this.getContext());
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every view property below is set again on each call.
            if (null == convertView) {
                convertView = this.inflater.inflate(R.layout.sheetdialog_list_item, parent, false);
            }

            ActionSheetItem item = this.getItem(position);
            TextView textView = convertView.findViewById(R.id.sky_action_item_text_title);
            ImageView imageView = convertView.findViewById(R.id.sky_action_item_image);
            textView.setText(item.text);
            // Gravity is reset to centre first because a recycled row may still hold the left
            // gravity of an item that had an icon.
            textView.setGravity(Gravity.CENTER);
            if (null != item.iconUrl) {
                imageView.setVisibility(View.VISIBLE);
                textView.setGravity(Gravity.LEFT);
                ImageLoader.loadImage(getContext(), item.iconUrl, imageView);
            } else {
                // INVISIBLE rather than GONE keeps the image's space in the row.
                imageView.setVisibility(View.INVISIBLE);
            }

            // Every row gets the same text colour, whatever the item.
            textView.setTextColor(Color.parseColor("#ff007aff"));
            return convertView;
        }
    }
}
