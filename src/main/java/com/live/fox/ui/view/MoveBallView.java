/*
 * Moves the ball by raw screen coordinates taken at the press, so the finger's offset holds steady
 * while the view itself shifts. The dragging flag, menuOpen and the edgeOffset shift together
 * decide what a release does: after a drag the ball snaps, with the menu open the menu closes, and
 * otherwise the menu opens. init() reads ballWidth and ballHeight, so those must be set first. The
 * listener is read only when an item is clicked.
 */
package com.live.fox.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.live.fox.R;

/**
 * Floating ball over a full-screen game. It can be dragged and snaps to the nearer side edge; a
 * tap opens its menu (reload, wallet, back) on the side away from that edge. The screen sets its
 * size fields, then calls init() and setOnClick().
 */
public class MoveBallView extends FrameLayout {

    public Activity activity;
    /**
     * Bounds used for snapping and for keeping the ball's top between 0 and screenHeight -
     * ballHeight.
     */
    public int screenWidth;
    public int screenHeight;
    /** Width of the open menu: the ball moves left by it when the menu opens on its left. */
    public int edgeOffset;
    public int ballWidth;
    public int ballHeight;

    private OnMoveBallListener listener;
    private View leftMenu;
    private View rightMenu;
    /**
     * True from openMenu until closeMenu; while it is set, moves never start a drag and a release
     * closes the menu.
     */
    private boolean menuOpen;
    /**
     * Press point in screen coordinates and the view's position at that moment; each move places
     * the view at the saved position plus the finger's travel.
     */
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private boolean dragging;

    public interface OnMoveBallListener {
        void onClick(View view);
    }

    public MoveBallView(Context context) {
        super(context);
    }

    public MoveBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClick(OnMoveBallListener listener) {
        this.listener = listener;
    }

    public void init() {
        // Clears any earlier inflation so a repeated init() does not stack a second ball, and
        // starts with the menu marked closed.
        removeAllViews();
        menuOpen = false;
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_move_ball, this, true);
        leftMenu = root.findViewById(R.id.ll_move_ball_left);
        rightMenu = root.findViewById(R.id.ll_move_ball_right);
        int[] items = {R.id.iv_left1, R.id.iv_left2, R.id.iv_left3, R.id.iv_right1, R.id.iv_right2, R.id.iv_right3};
        for (int id : items) {
            root.findViewById(id).setOnClickListener(v -> {
                // The menu is closed, and any edgeOffset shift undone, before the listener runs.
                closeMenu();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
        }
        View ball = root.findViewById(R.id.iv_move_ball);
        // The ball's size comes from the fields, so they must be set before init().
        ball.getLayoutParams().width = ballWidth;
        ball.getLayoutParams().height = ballHeight;
        ball.setOnTouchListener(this::onBallTouch);
    }

    private boolean onBallTouch(View ball, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                dragging = false;
                // The press must be consumed to receive the moves and the release that follow.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // A drag starts only past the touch slop and with the menu closed, so small
                // jitters still count as a tap.
                if (!dragging && !menuOpen && Math.hypot(dx, dy) > slop) {
                    dragging = true;
                }
                if (dragging) {
                    setX(downX + dx);
                    // y is clamped: with screenHeight 1920 and ballHeight 120, a target of 1900
                    // becomes 1800 and -30 becomes 0.
                    setY(Math.max(0, Math.min(downY + dy, screenHeight - ballHeight)));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    // Snaps to the side edge nearer to the ball's centre.
                    boolean left = getX() + ballWidth / 2f < screenWidth / 2f;
                    // Example: screenWidth 1080, ballWidth 120 and x 500 give a centre of 560,
                    // which is not below 540, so the ball goes to 960.
                    setX(left ? 0 : screenWidth - ballWidth);
                } else if (menuOpen) {
                    closeMenu();
                } else {
                    openMenu();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancelled drag still snaps, using the same centre test as a release.
                    setX(onLeftSide() ? 0 : screenWidth - ballWidth);
                }
                dragging = false;
                return true;
            default:
                return false;
        }
    }

    private boolean onLeftSide() {
        return getX() + ballWidth / 2f < screenWidth / 2f;
    }

    private void openMenu() {
        if (onLeftSide()) {
            rightMenu.setVisibility(VISIBLE);
        } else {
            leftMenu.setVisibility(VISIBLE);
            // On the right side the left menu opens and the view moves left by edgeOffset to make
            // room for it; closeMenu moves it back.
            setX(getX() - edgeOffset);
        }
        menuOpen = true;
    }

    private void closeMenu() {
        // The early return keeps a second call from moving the ball right again.
        if (!menuOpen) {
            return;
        }
        // Only a visible left menu means the view was shifted in openMenu.
        if (leftMenu.getVisibility() == VISIBLE) {
            leftMenu.setVisibility(GONE);
            setX(getX() + edgeOffset);
        }
        rightMenu.setVisibility(GONE);
        menuOpen = false;
    }
}
