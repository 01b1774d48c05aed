/*
 * Reacts to radio-group changes in HNDialogFragment: mode 0 applies a quick-pick pattern, and any
 * other mode sets the bet multiple. Mode 0 sets check flags on the first bet tab's items, records
 * the tag as selectedTag and reloads those items into hnAdapter. The other mode stores the chosen
 * button's index and its "X"-prefixed multiple in static fields of BetSelection. It then writes
 * the button's tag as the multiple of the first item in each of the first three bet tabs.
 */
package lottery.dialog;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lbz.mmzb.R;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.ui.dialog.lottery.HNDialogFragment;
import com.live.fox.ui.svga.BetSelection;

import java.util.List;

public final class BetSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final HNDialogFragment fragment;
    public final int mode;

    public BetSelectionListener(HNDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i1) {

        switch (mode) {

            case 0: {

                // The list is cleared before the null check, so it stays empty if the id matches
                // no button.
                fragment.hnAdapter.getData().clear();

                RadioButton rb_number = radioGroup.findViewById(i1);
                if (null != rb_number) {

                    if (1 == fragment.gameType) {
                        rb_number.setBackgroundResource(R.drawable.hn_tab_selector);
                    } else {
                        rb_number.setBackgroundResource(R.drawable.hn_tab_selectorb);
                    }

                    int tag_number = Integer.parseInt(rb_number.getTag().toString());
                    fragment.selectedTag = tag_number;

                    List<MinuteTabItem> betItems = fragment.betTabs.get(0).getBetItems();
                    // Uses the same index patterns as the hncheck quick-pick, here on check: 0
                    // marks all, 1 marks from index 5, 2 marks below 5, 3 marks odd indices and 4
                    // marks even ones. Other tags change nothing.
                    switch (tag_number) {
                        case 0:
                            for (int i = 0; i < betItems.size(); i++) {
                                betItems.get(i).check = true;
                            }
                            break;

                        case 1:
                            for (int i = 0; i < betItems.size(); i++) {
                                betItems.get(i).check = i > 4 ? true : false;
                            }
                            break;

                        case 2:
                            for (int i = 0; i < betItems.size(); i++) {
                                betItems.get(i).check = i < 5 ? true : false;
                            }
                            break;

                        case 3:
                            for (int i = 1; i < betItems.size(); i += 2) {
                                betItems.get(i).check = true;
                            }
                            for (int i = 0; i < betItems.size(); i += 2) {
                                betItems.get(i).check = false;
                            }

                            break;

                        case 4:
                            for (int i = 0; i < betItems.size(); i += 2) {
                                betItems.get(i).check = true;
                            }
                            for (int i = 1; i < betItems.size(); i += 2) {
                                betItems.get(i).check = false;
                            }
                            break;

                        default:
                            break;
                    }

                    fragment.hnAdapter.getData().addAll(betItems);
                    fragment.hnAdapter.gameType = fragment.gameType;
                    fragment.hnAdapter.notifyDataSetChanged();

                }
            }
            break;

            default: {

                int xpos = 0;
                int childCount = radioGroup.getChildCount();
                // Finds the checked button's position among the group's children. If no child
                // matches, lastMultiple and defaultMultiple keep their old values.
                for (int i = 0; i < childCount; i++) {

                    if (radioGroup.getChildAt(i).getId() == i1) {
                        RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
                        xpos = i;
                        BetSelection.lastMultiple = xpos;
                        String text = rb.getText().toString();
                        // The label with "X" removed must parse as an integer: "X5" gives 5, while
                        // a label holding any other text throws NumberFormatException.
                        BetSelection.defaultMultiple = Integer.parseInt(text.replace("X", ""));
                        break;
                    }
                }

                // This lookup assumes the id belongs to a button in this group.
                RadioButton radioButton = radioGroup.findViewById(i1);
                if (1 == fragment.gameType) {
                    radioButton.setBackgroundResource(R.drawable.rb_ratio_check_selector);
                } else {
                    radioButton.setBackgroundResource(R.drawable.rb_ratio_check_selectorb);
                }

                String mutiple = radioGroup.findViewById(i1).getTag().toString();
                // An empty tag leaves the multiples unchanged. Otherwise betTabs needs at least
                // three tabs, each with a first item.
                if (!TextUtils.isEmpty(mutiple)) {
                    fragment.betTabs.get(0).getBetItems().get(0).mutiple = Integer.parseInt(mutiple);
                    fragment.betTabs.get(1).getBetItems().get(0).mutiple = Integer.parseInt(mutiple);
                    fragment.betTabs.get(2).getBetItems().get(0).mutiple = Integer.parseInt(mutiple);
                }
            }
            break;

        }
    }
}
