package contract;

import com.live.fox.data.entity.Noble;

/**
 * What the noble screens and their confirm dialogs (MyNobleClickListener,
 * NobleUpgradeClickListener, NobleListCallback) ask of their presenter.
 */
public interface NobleMvpPresenter {

    /** Fetches the user's noble for NobleView.onNobleLoaded. */
    void loadNoble();

    /** The VIP levels have arrived (MyNoble2Activity.vipInfos): the noble is shown with them. */
    void showVipList();

    /** Buys another period of the current level; its price is taken from the balance. */
    void renewNoble(int level);

    /** Buys the higher level; its price is taken from the balance. */
    void upgradeNoble(int level);

    /** Saves the noble's hide switches (room, public chat, rank list). */
    void updateNoble(Noble noble);
}
