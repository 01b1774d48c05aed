package maker;

import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.List;

/**
 * Makes the bet items of one tab of a lottery's betting page.
 */
public interface BetItemMaker {

    /**
     * The items of tab number {@code tab} of the lottery {@code type}; {@code tabItem} receives the
     * tab's title.
     */
    List<MinuteTabItem> outPut(MinuteTabItem tabItem, int tab, String type);
}
