/*
 * Holds the bets currently selected, keyed by item id in insertion order. Holder.INSTANCE is the
 * shared instance, and its count indexes the chip list from which reset takes the default stake.
 * getItems(true) builds mergedItems once and reuses it until reset clears both maps.
 */
package com.live.fox.ui.svga;

import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BetSelection
{
    public final LinkedHashMap<String, MinuteTabItem> items = new LinkedHashMap<>();
    public final LinkedHashMap<String, MinuteTabItem> mergedItems = new LinkedHashMap<>();

    public BetSelection()
    {
    }

    public int count = 0;
    public static int defaultMultiple = 1;
    public static int lastMultiple;

    public static final class Holder
    {
        public static final BetSelection INSTANCE = new BetSelection();
    }

    public final void addItem(MinuteTabItem item)
    {
        if (item != null)
        {
            // An item with an id already present replaces the earlier entry but keeps its position
            // in the map.
            items.put(item.getId(), item);
        }
    }

    /** With merge set, groups the selected items by type and joins their sorted titles. */
    public final ArrayList getItems(boolean merge)
    {
        if (merge)
        {
            // Once built, mergedItems is returned as is; items added or removed later do not
            // appear in it until reset.
            if (mergedItems.size() > 0)
            {
                return new ArrayList(mergedItems.values());
            }
            List<MinuteTabItem> orders = new ArrayList<>(items.values());
            for (int i = 0; i < orders.size(); i++)
            {
                MinuteTabItem order = orders.get(i);
                // Merged items are keyed by type: the first item of each type supplies odds, texts
                // and titles, and later items of that type only add their title.
                MinuteTabItem order1 = mergedItems.get(order.type);
                if (order1 == null)
                {
                    MinuteTabItem mergedItem = new MinuteTabItem();
                    mergedItem.setTitle(order.getTitle());
                    mergedItem.setOdds(order.getOdds());
                    mergedItem.type_text = order.type_text;
                    mergedItem.type_text_show = order.type_text_show;
                    mergedItem.lotteryType = order.getLotteryType();
                    mergedItem.type = order.type;
                    mergedItem.setChineseTitle(order.getChineseTitle());
                    mergedItem.setTabTitle(order.getTabTitle());
                    // Makes the merged id unique, e.g. id "12", tab title "A", index 0 gives
                    // "12A0".
                    mergedItem.setId(order.getId() + order.getTabTitle() + i);
                    mergedItems.put(mergedItem.type, mergedItem);
                } else
                {
                    order1.setTitle(order1.getTitle() + "," + order.getTitle());
                }
            }
            Iterator<Map.Entry<String, MinuteTabItem>> it1 = mergedItems.entrySet().iterator();
            StringBuilder sb = new StringBuilder();
            while (it1.hasNext())
            {
                MinuteTabItem items = it1.next().getValue();
                // Titles are sorted as strings, e.g. "3,1,10" becomes "1,10,3".
                List<String> strings = Arrays.asList(items.getTitle().split(","));
                Collections.sort(strings);
                for (int i = 0; i < strings.size(); i++)
                {
                    sb.append(strings.get(i));
                    sb.append(",");
                }
                // Removes the trailing comma; sb is then reset so the next type starts empty.
                sb.setLength(sb.length() - 1);
                items.setTitle(sb.toString());
                sb.setLength(0);
            }
            return new ArrayList(mergedItems.values());
        } else
        {
            return new ArrayList(items.values());
        }
    }

    public final void reset()
    {
        LinkedHashMap<String, MinuteTabItem> map = items;
        Iterator<Map.Entry<String, MinuteTabItem>> it = map.entrySet().iterator();
        // The default stake always comes from the shared instance's count, even when reset is
        // called on another instance.
        String defaultMoney = ((LiveGame) LiveGame.chipsVOS().get(Holder.INSTANCE.count)).value;
        while (it.hasNext())
        {
            Map.Entry<String, MinuteTabItem> entry = it.next();
            // Entries are reset before the maps are cleared, so item objects still held elsewhere
            // show as unchecked with a multiple of 1.
            entry.getValue().mutiple = 1;
            entry.getValue().check = false;
            entry.getValue().betMoney = defaultMoney;
        }
        items.clear();
        mergedItems.clear();
    }

    public final MinuteTabItem removeItem(MinuteTabItem item)
    {
        // check is cleared only when the id is present; the return value is the stored entry for
        // that id, or null.
        if (item != null && items.containsKey(item.getId()))
        {
            item.check = false;
            return items.remove(item.getId());
        }
        return null;
    }
}
