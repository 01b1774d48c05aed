/*
 * Shows incoming room gifts as rows that slide into a vertical group, with combo counts that
 * bounce and a luck-multiplier overlay placed on the root layout. A Timer started in onCreate runs
 * GiftEffectCleanupTask every 3 s. That task reads each row's entry time from its luck_star tag
 * and calls removeGiftView for rows shown 3 s or more, which slides the row out and then drops it
 * with its overlay. Rows are keyed by the tag uid_gid, overlays by that tag plus "luck", and
 * activeGifts keeps row tags in arrival order to stack the overlays. Animator sets live in three
 * shared holders, so a new animation can cancel the one it replaces.
 */
package app.gift.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.TypedArray;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lbz.mmzb.R;
import com.live.fox.data.entity.ReceiveGiftBean;
import com.live.fox.utils.AppContextHolder;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Timer;

import app.screen.ScreenUtils;
import app.util.ApiConfig;

public class GiftEffectFragment extends Fragment {

    public View               rootView     = null;
    public RelativeLayout     rootLayout;
    /**
     * Holds the gift rows; the cleanup task and showGift both find rows by index or tag here.
     */
    public LinearLayout       giftGroup;

    public Timer            timer;
    public FragmentActivity activity;

    public TranslateAnimation inAnim;

    // tags of the gift views currently on screen
    public ArrayList<String> activeGifts;

    /**
     * A single holder for the whole fragment, so only one big-luck overlay animation runs at a
     * time across all rows.
     */
    public GiftAnimHolder     animHolder;
    public BounceAnimHolder   bounceHolder;
    public LuckAnimState      luckState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timer = new Timer();
        // Runs at once and then every 3000 ms on the timer's own thread, not the UI thread.
        timer.schedule(new GiftEffectCleanupTask(this), 0L, 3000L);
        bounceHolder = new BounceAnimHolder();
        luckState   = new LuckAnimState();

        animHolder = new GiftAnimHolder();

        // The anim resource must have a translate root element, or this cast throws.
        inAnim  = (TranslateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.gift_in);
        activeGifts = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView   = inflater.inflate(R.layout.gifteffect_fragment, container, false);
        rootLayout = rootView.findViewById(R.id.rl_root);
        giftGroup  = rootView.findViewById(R.id.ll_gift_group);
        // Kept so inflation and image loading in showGift and showLuckResult have a context.
        activity   = requireActivity();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the periodic cleanup so it no longer reaches into this fragment's views.
        timer.cancel();
    }


    /**
     * Removes a gift view from the giftGroup after an outAnim (translate-out)
     * animation, then cancels all per-gift luck animations and their associated
     * views.
     */
    public final void removeGiftView(int idx) {
        // The row's tag is its uid_gid key, which is the same string used for activeGifts and for
        // the overlay tag.
        View giftView = giftGroup.getChildAt(idx);
        // Removing the tag shifts later rows down one place in activeGifts, which changes their
        // queue index for overlays shown afterwards.
        activeGifts.remove(giftView.getTag().toString());
        // Locate the companion "luck" overlay view stored by tag on rootLayout
        View luckView = rootLayout.findViewWithTag(giftView.getTag().toString() + "luck");
        // Each call loads its own out animation, so the listener below fires only for this row.
        final TranslateAnimation rowOutAnim = (TranslateAnimation) AnimationUtils.loadAnimation(requireActivity(), R.anim.gift_out);
        // The cleanup task calls this method from the timer thread, so the view work is handed to
        // the UI thread.
        requireActivity().runOnUiThread(new androidx.fragment.app.h_2(this, 9, giftView, rowOutAnim));

        // Each call loads its own out animation, so this listener belongs to this row's instance.
        rowOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                // The row leaves the group only when its slide-out ends, so until then its index
                // is still valid for getChildAt.
                giftGroup.removeView(giftView);
                giftView.destroyDrawingCache();
                // smallSet is shared by all rows, so it is stopped only when one of its animators
                // targets this row's overlay; another row's slide keeps running.
                if (luckState.smallSet != null && animatesView(luckState.smallSet, luckView)) {
                    luckState.smallSet.removeAllListeners();
                    luckState.smallSet.end();
                    luckState.smallSet.cancel();
                }
                // Likewise the shared big-luck animations are stopped only when the entry slide
                // targets this row's overlay; cancelAnimations also stops the scale and the spin.
                if (animHolder.entrySet != null && animatesView(animHolder.entrySet, luckView)) {
                    animHolder.cancelAnimations();
                }
                rootLayout.removeView(luckView);
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
    }


    /**
     * Only the set's direct children are checked, so an animator nested inside a child set is not
     * found.
     */
    private static boolean animatesView(AnimatorSet set, View v) {
        for (Animator a : set.getChildAnimations()) {
            if (a instanceof ObjectAnimator && ((ObjectAnimator) a).getTarget() == v) return true;
        }
        return false;
    }

    static {
        new SoundPool(10, 3, 0);
    }

    /**
     * Shows a gift sent in the room as a row sliding in: sender, gift and "xN". The same sender's
     * same gift while its row is up adds to its count (a combo) and keeps the row up 3 s more.
     */
    public final void showGift(ReceiveGiftBean gift) {
        if (giftGroup == null) return;
        // For example, uid 42 and gid 7 give the key "42_7", so a sender's repeats of the same
        // gift share one row.
        String tag = gift.getUid() + "_" + gift.getGid();
        View row = giftGroup.findViewWithTag(tag);
        if (row != null) {
            TextView countText = row.findViewById(R.id.tv_gift_count);
            // The running total is kept as an Integer tag on the count view; a tag of 3 plus a
            // count of 2 gives 5, shown as "x5".
            int total = (Integer) countText.getTag() + gift.getCount();
            countText.setTag(total);
            countText.setText("x" + total);
            // A fresh entry time restarts the 3 s countdown the cleanup task checks.
            row.findViewById(R.id.luck_star).setTag(System.currentTimeMillis());
            bounceHolder.playBounce(countText);
            if (gift.getLuck() > 0) showLuckResult(row, gift.getLuck(), tag);
            return;
        }
        LinearLayout container = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_gift_effect, giftGroup, false);
        container.setTag(tag);
        ImageLoader.loadAvatar(activity, gift.getAvatar(), container.findViewById(R.id.iv_gift_sender_avatar));
        ImageLoader.load(activity, gift.getCover(), container.findViewById(R.id.iv_gift_effect_cover));
        ((TextView) container.findViewById(R.id.tv_gift_sender)).setText(gift.getNickname());
        ((TextView) container.findViewById(R.id.tv_gift_effect_name)).setText(getString(R.string.sended) + gift.getGname());
        TextView countText = container.findViewById(R.id.tv_gift_count);
        countText.setTag(gift.getCount());
        countText.setText("x" + gift.getCount());
        // GiftEffectCleanupTask reads the row's entry time here.
        container.findViewById(R.id.luck_star).setTag(System.currentTimeMillis());
        // Rows are added in this order, and the index here becomes the vertical stacking slot for
        // the row's luck overlay.
        activeGifts.add(tag);
        giftGroup.addView(container);
        TranslateAnimation in = (TranslateAnimation) AnimationUtils.loadAnimation(activity, R.anim.gift_in);
        // When the slide-in ends, the listener bounces the count and shows the luck overlay if
        // there is one.
        in.setAnimationListener(new GiftEffectAnimListener(this, countText, gift, tag, container));
        container.startAnimation(in);
    }

    /**
     * Shows the luck multiplier overlay and plays its animation next to the gift view.
     * <ul>
     *   <li>multiplier 0 < m < 500 → small overlay sliding into place</li>
     *   <li>multiplier ≥ 500      → big overlay sliding into place, then scaling in and spinning</li>
     * </ul>
     *
     * @param anchorView the gift-container view (used as position anchor)
     * @param multiplier the luck multiplier value
     * @param tag        the gift container's tag (used to find the overlay and the gift's place in activeGifts)
     */
    public final void showLuckResult(View anchorView, int multiplier, String tag) {
        // Any earlier overlay for this row is taken off first, so each row has at most one
        // overlay.
        View luckTextView = rootLayout.findViewWithTag(tag + "luck");
        if (luckTextView != null)
            rootLayout.removeView(luckTextView);

        if (multiplier > 0 && multiplier < 500) {
            // Small luck overlay
            luckTextView = LayoutInflater.from(activity).inflate(R.layout.liveroom_luckgift_small, null);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ApiConfig.dp2px(activity, 24));
            // Both overlay sizes start 170 dp from the top, centered; the translation animations
            // below then move them beside the row.
            lp.topMargin = ApiConfig.dp2px(activity, 170);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            luckTextView.setLayoutParams(lp);
        } else if (multiplier >= 500) {
            // Big luck overlay
            luckTextView = LayoutInflater.from(activity).inflate(R.layout.liveroom_luckgift_big, null);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ApiConfig.dp2px(activity, 140),
                    ApiConfig.dp2px(activity, 120));
            lp.topMargin = ApiConfig.dp2px(activity, 170);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            luckTextView.setLayoutParams(lp);
        }
        // removeGiftView finds the overlay by this tag to remove it together with its row.
        luckTextView.setTag(tag + "luck");
        rootLayout.addView(luckTextView);
        LinearLayout luckContainer = luckTextView.findViewById(R.id.ll_luck);
        ImageView    iv_luck1      = luckTextView.findViewById(R.id.iv_luck1);
        ImageView    iv_luck2      = luckTextView.findViewById(R.id.iv_luck2);
        ImageView    iv_luck3      = luckTextView.findViewById(R.id.iv_luck3);
        ImageView    iv_luck4      = luckTextView.findViewById(R.id.iv_luck4);
        iv_luck1.setVisibility(View.GONE);
        iv_luck2.setVisibility(View.GONE);
        iv_luck3.setVisibility(View.GONE);
        iv_luck4.setVisibility(View.GONE);

        // Digits are filled from the right: 523 gives the string "523", length 3, and digits [5,
        // 2, 3].
        String m = multiplier + "";
        int[] digits = new int[m.length()];
        int num = multiplier;
        for (int i = digits.length - 1; i >= 0; i--) {
            digits[i] = num % 10;
            num /= 10;
        }

        int[] drawableIds = new int[digits.length];
        // luckNum maps a digit value to an image resource; when no resource is found,
        // getResourceId returns the default 1.
        TypedArray ta = AppContextHolder.getContext().getResources().obtainTypedArray(R.array.luckNum);
        for (int i = 0; i < digits.length; i++) {
            // The guard compares the digit's position, not its value, with the array length; a
            // position at or past the end takes the array's last entry.
            if (i >= ta.length()) {
                drawableIds[i] = ta.getResourceId(ta.length() - 1, 1);
            } else {
                drawableIds[i] = ta.getResourceId(digits[i], 1);
            }
        }
        ta.recycle();

        // There are four image slots, and positions 3 onward all write iv_luck4, so it keeps the
        // image of the last digit.
        for (int i = 0; i < m.length(); i++) {
            int tmpDrawable = drawableIds[i];
            if (i == 0) {
                iv_luck1.setVisibility(View.VISIBLE);
                iv_luck1.setImageResource(tmpDrawable);
            } else if (i == 1) {
                iv_luck2.setVisibility(View.VISIBLE);
                iv_luck2.setImageResource(tmpDrawable);
            } else if (i == 2) {
                iv_luck3.setVisibility(View.VISIBLE);
                iv_luck3.setImageResource(tmpDrawable);
            } else {
                iv_luck4.setVisibility(View.VISIBLE);
                iv_luck4.setImageResource(tmpDrawable);
            }
        }

        if (multiplier > 0 && multiplier < 500) {
            final View bubble = luckTextView;
            // Listeners are removed before end() so ending the old slide fires nothing; only one
            // small slide runs at a time.
            if (luckState.smallSet != null) {
                luckState.smallSet.removeAllListeners();
                luckState.smallSet.end();
                luckState.smallSet.cancel();
            }
            bubble.setVisibility(View.VISIBLE);

            // Compute X/Y target positions for the animation
            final int slideDistX  = ApiConfig.dp2px(activity, 8);
            final int stackOffsetY = ApiConfig.dp2px(activity, 12);
            // Stays -1 when the tag is not in activeGifts, which lifts the overlay one 60 dp slot
            // above the first slot.
            int queueIndex = -1;
            for (int q = 0; q < activeGifts.size(); q++) {
                if (activeGifts.get(q).equals(tag)) { queueIndex = q; break; }
            }

            // Moves the overlay from screen center toward the row's left side, using integer
            // halves. With a 1080 px screen and a 600 px row: -(540 - 300) = -240 px, plus 8 dp.
            float tx = -(ScreenUtils.getScreenWidth(activity) / 2 - anchorView.getWidth() / 2) + slideDistX;
            // The target is the row's bottom less 12 dp, then 60 dp lower for each earlier row;
            // queue index 1 adds 60 dp.
            final float ty = anchorView.getY() + anchorView.getHeight()
                    - stackOffsetY
                    + ApiConfig.dp2px(activity, 60) * queueIndex;

            ObjectAnimator tx2 = ObjectAnimator.ofFloat(bubble, "translationX", 0.0f, tx);
            ObjectAnimator ty2 = ObjectAnimator.ofFloat(bubble, "translationY", 0.0f, ty);
            ObjectAnimator alpha2 = ObjectAnimator.ofFloat(bubble, "alpha", 0.0f, 1.0f);

            AnimatorSet slideSet = new AnimatorSet();
            slideSet.setDuration(100L);
            slideSet.playTogether(tx2, ty2, alpha2);
            // Stored so the next small overlay, or removal of this row, can stop it.
            luckState.smallSet = slideSet;
            slideSet.start();
        } else if (multiplier >= 500) {
            // The one shared holder means a new big overlay ends any big overlay still animating
            // for any row.
            animHolder.cancelAnimations();

            // Kept hidden during the near-instant slide; BigLuckAnimListener makes it visible when
            // the slide ends.
            luckTextView.setVisibility(View.INVISIBLE);
            final View lastV = luckTextView;

            final int slideDistX  = ApiConfig.dp2px(activity, 16);
            // The big overlay uses a larger horizontal nudge (16 dp) and lifts 70 dp rather than
            // 12 dp, but stacks by the same 60 dp per slot.
            final int stackOffsetY = ApiConfig.dp2px(activity, 70);
            int queueIndex = -1;
            for (int q = 0; q < activeGifts.size(); q++) {
                if (activeGifts.get(q).equals(tag)) { queueIndex = q; break; }
            }
            float tx = -(ScreenUtils.getScreenWidth(activity) / 2 - anchorView.getWidth() / 2) + slideDistX;
            float ty = anchorView.getY() + anchorView.getHeight()
                    - stackOffsetY
                    + ApiConfig.dp2px(activity, 60) * queueIndex;

            ObjectAnimator slideX = ObjectAnimator.ofFloat(luckTextView, "translationX", 0.0f, tx);
            ObjectAnimator slideY = ObjectAnimator.ofFloat(luckTextView, "translationY", 0.0f, ty);
            ObjectAnimator.ofFloat(luckTextView, "alpha", 0.0f, 1.0f);

            AnimatorSet entrySet = new AnimatorSet();
            // At 15 ms the slide is almost instant and just positions the overlay before the
            // scale-in.
            entrySet.setDuration(15L);
            entrySet.playTogether(slideX, slideY);
            animHolder.entrySet = entrySet;
            entrySet.start();
            // The listener is added after start(), but it is still called because the set ends on
            // a later frame. Its end handler starts the scale/fade, whose listener in turn starts
            // the spin.
            entrySet.addListener(new BigLuckAnimListener(animHolder, lastV, anchorView, tag));
        }
    }

    /**
     * Holds references to the animations of the big-luck overlay: the entry slide,
     * the scale/fade-in and the spin.
     */
    public final class GiftAnimHolder {
        /**
         * Set by LuckSpinListener to the infinite rotation itself, not to the set that started it.
         */
        public Animator     spinAnim;
        public AnimatorSet  scaleSet;
        public AnimatorSet  entrySet;

        public final void cancelAnimations() {
            if (scaleSet != null) {
                // Listeners are removed before end() because ending the scale set would otherwise
                // run LuckSpinListener and start a new spin, and ending the entry set would start
                // the scale.
                scaleSet.removeAllListeners();
                scaleSet.end();
                scaleSet.cancel();
            }
            if (entrySet != null) {
                entrySet.removeAllListeners();
                entrySet.end();
                entrySet.cancel();
            }
            if (spinAnim != null) {
                spinAnim.removeAllListeners();
                // The rotation repeats without limit, so it only stops through this call.
                spinAnim.end();
                spinAnim.cancel();
            }
        }

    }

    /**
     * Holds the AnimatorSet of the small-luck slide animation so that
     * {@code showLuckResult} can cancel an existing slide when a new one arrives.
     */
    public final class LuckAnimState {
        /**
         * Shared by every row's small overlay, so a new slide or the removal of its row stops the
         * previous one.
         */
        public AnimatorSet smallSet;
    }

    /**
     * Holds the bounce AnimatorSet shared across all gift-count bounce calls.
     * {@link #playBounce} cancels the previous set before starting a new one.
     */
    public final class BounceAnimHolder {
        /**
         * One set shared by all rows, so a bounce on any counter ends the bounce still running on
         * another.
         */
        public AnimatorSet bounceSet;

        public final void playBounce(TextView countStr) {
            if (bounceSet != null) {
                bounceSet.removeAllListeners();
                bounceSet.end();
                bounceSet.cancel();
            }
            ObjectAnimator sx = ObjectAnimator.ofFloat(countStr, "scaleX", 1.6f, 1.0f);
            ObjectAnimator sy = ObjectAnimator.ofFloat(countStr, "scaleY", 1.6f, 1.0f);
            // The pivot is set to the view's center; before the view has been laid out its size is
            // 0, so the pivot sits at its corner.
            countStr.setPivotX(countStr.getWidth() / 2);
            countStr.setPivotY(countStr.getHeight() / 2);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(800L);
            // The overshoot makes the count shrink from 1.6x past 1.0x and settle back, giving the
            // pop over 800 ms.
            set.setInterpolator(new OvershootInterpolator());
            set.playTogether(sx, sy);
            bounceSet = set;
            set.start();
        }
    }
}
