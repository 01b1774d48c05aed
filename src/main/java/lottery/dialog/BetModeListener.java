/*
 * Handles radio-group changes in HNDialogFragment, with mode picking one of three behaviours. Mode
 * 0 marks a quick-pick pattern on the first bet tab's items and reloads them into hnAdapters. Mode
 * 1 fills the number input with random numbers. Any other mode sets the play type and shows one of
 * three input layouts. Each branch reads the checked button's tag as an integer and gives that
 * button one background drawable when gameType is 1 and the other drawable for any other value.
 */
package lottery.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lbz.mmzb.R;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.ui.dialog.lottery.HNDialogFragment;
import com.live.fox.utils.RandomUtils;

import java.util.ArrayList;
import java.util.List;

public final class BetModeListener implements RadioGroup.OnCheckedChangeListener {
    public final HNDialogFragment fragment;
    public final int mode;

    public BetModeListener(HNDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i1) {
        switch (mode) {

            // The list is cleared before the null check, so if the id matches no button,
            // hnAdapters stays empty until the next change.
            case 0: {
                fragment.hnAdapters.getData().clear();
                RadioButton rb_number = radioGroup.findViewById(i1);

                if (null != rb_number) {

                    if (1 == fragment.gameType) {
                        rb_number.setBackgroundResource(R.drawable.hn_tab_selector);
                    } else {
                        rb_number.setBackgroundResource(R.drawable.hn_tab_selectorb);
                    }

                    // The tag must be an integer string, or parseInt throws NumberFormatException.
                    int tag_number = Integer.parseInt(radioGroup.findViewById(i1).getTag().toString());
                    List<MinuteTabItem> betItems = fragment.betTabs.get(0).getBetItems();
                    // Patterns set on hncheck by index: tag 0 marks all items, 1 marks index 5 and
                    // up, 2 marks indices 0 to 4, 3 marks odd indices and 4 marks even indices.
                    // Other tags leave the flags as they were. With ten items, tag 1 marks 5 to 9
                    // and tag 3 marks 1, 3, 5, 7 and 9.
                    switch (tag_number) {

                        case 0:
                            for (int i = 0; i < betItems.size(); i++) {
                                betItems.get(i).hncheck = true;
                            }
                            break;

                        case 1:
                            for (int i = 0; i < betItems.size(); i++) {
                                betItems.get(i).hncheck = i > 4 ? true : false;
                            }
                            break;

                        case 2:
                            for (int i = 0; i < betItems.size(); i++) {
                                betItems.get(i).hncheck = i < 5 ? true : false;
                            }
                            break;

                        case 3:
                            for (int i = 1; i < betItems.size(); i += 2) {
                                betItems.get(i).hncheck = true;
                            }
                            for (int i = 0; i < betItems.size(); i += 2) {
                                betItems.get(i).hncheck = false;
                            }
                            break;

                        case 4:
                            for (int i = 0; i < betItems.size(); i += 2) {
                                betItems.get(i).hncheck = true;
                            }
                            for (int i = 1; i < betItems.size(); i += 2) {
                                betItems.get(i).hncheck = false;
                            }
                            break;

                        default:
                            break;
                    }

                    // The same item objects are added back, so the flags just set appear when the
                    // adapter rebinds.
                    fragment.hnAdapters.getData().addAll(fragment.betTabs.get(0).getBetItems());
                    fragment.hnAdapters.gameType = fragment.gameType;
                    fragment.hnAdapters.notifyDataSetChanged();

                }

            }
            break;

            case 1:

                RadioButton rb = radioGroup.findViewById(i1);
                if (null != rb) {

                    if (1 == fragment.gameType) {
                        rb.setBackgroundResource(R.drawable.rb_ratio_check_selector);
                    } else {
                        rb.setBackgroundResource(R.drawable.rb_ratio_check_selectorb);
                    }

                    // The tag is the count of random numbers, and each number is followed by a
                    // comma. Tag 3 gives something like "12,7,88," with a trailing comma, and tag
                    // 0 gives an empty string.
                    int tag_number = Integer.parseInt(radioGroup.findViewById(i1).getTag().toString());
                    StringBuilder sb = new StringBuilder();
                    ArrayList<Integer> integers = new ArrayList<>();
                    for (int i = 0; i < tag_number; i++) {
                        int r = RandomUtils.randomInt(0, 99);
                        integers.add(r);
                    }

                    // 遍历集合打印元素
                    for (Integer num : integers) {
                        sb.append(num);
                        sb.append(",");
                    }

                    fragment.numberInput.setText(sb.toString());
                }
                break;

            default:

                RadioButton rb_number2 = radioGroup.findViewById(i1);

                if (null != rb_number2) {

                    if (1 == fragment.gameType) {
                        rb_number2.setBackgroundResource(R.drawable.arb_tab_selector);
                    } else {
                        rb_number2.setBackgroundResource(R.drawable.arb_tab_selectorb);
                    }

                    int tag_number2 = Integer.parseInt(radioGroup.findViewById(i1).getTag().toString());
                    // The tag is kept on the fragment and also folded into the static playType as
                    // gameType times ten plus the tag: gameType 2 with tag 3 gives 23. Because
                    // playType is static, every HNDialogFragment shares it.
                    fragment.selectedTag = tag_number2;

                    int mm = fragment.gameType * 10 + tag_number2;
                    HNDialogFragment.playType = mm;

                    // Exactly one of the three layouts stays visible: tag 1 shows the first, tag 2
                    // the second, and any other tag the third.
                    if (1 == tag_number2) {
                        fragment.firstModeLayout.setVisibility(View.VISIBLE);
                        fragment.secondModeLayout.setVisibility(View.GONE);
                        fragment.thirdModeLayout.setVisibility(View.GONE);
                    } else if (2 == tag_number2) {
                        fragment.firstModeLayout.setVisibility(View.GONE);
                        fragment.secondModeLayout.setVisibility(View.VISIBLE);
                        fragment.thirdModeLayout.setVisibility(View.GONE);
                    } else {
                        fragment.firstModeLayout.setVisibility(View.GONE);
                        fragment.secondModeLayout.setVisibility(View.GONE);
                        fragment.thirdModeLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }
}
