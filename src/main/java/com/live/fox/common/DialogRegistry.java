package com.live.fox.common;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Base of the live room's lottery page. Its statics are shared by the room's lottery dialogs: the
 * history and game dialogs opened so far, and the issue of the room's two lotteries with the
 * seconds left on each (primary: yn_hncp / tgcp_live, secondary: every other lottery), set by
 * LotteryIssueCallback and kept in step by LotteryCountDownTimer.
 */
public abstract class DialogRegistry extends Fragment {

    /** Lottery dialogs opened through their newInstance factories. */
    public static final ArrayList<DialogFragment> openDialogs = new ArrayList<>();
    /** History dialogs opened through their newInstance factories. */
    public static final ArrayList<DialogFragment> dialogs = new ArrayList<>();

    /** Whether the room shows its lottery; the countdown writes its text only then. */
    public static boolean isLotteryEnabled;

    public static String primaryExpect;
    /** Seconds left on the primary issue. */
    public static long primaryDownTime;
    public static String secondaryExpect;
    /** Seconds left on the secondary issue. */
    public static long secondaryDownTime;
}
