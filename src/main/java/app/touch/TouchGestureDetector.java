/*
 * Turns a view's raw touch events into drag, fling and pinch-scale actions and applies them
 * directly to a ZoomableViewAttacher, which the listener is cast to. One pointer is tracked as
 * active; its id changes on down and pointer-up, and the index found for it at the end of each
 * event is the one the next event reads coordinates from. Drags move the attacher's matrix and
 * decide whether the parent may intercept, and a fast enough release starts the attacher's fling
 * runnable. Pinch factors reach the attacher through the scale detector's listener.
 */
package app.touch;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public final class TouchGestureDetector {
    public final float touchSlop;
    public final GestureListener listener;

    /**
     * -1 equals MotionEvent.INVALID_POINTER_ID, so no pointer is active before the first
     * ACTION_DOWN.
     */
    public int activePointerId = -1;
    /**
     * Written only at the end of onTouchEvent, so during an event it still holds the index found
     * for the previous one.
     */
    public int activePointerIndex = 0;
    public final float minFlingVelocity;


    public final ScaleGestureDetector scaleDetector;
    public VelocityTracker velocityTracker;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Set once movement reaches touchSlop and kept until the next ACTION_DOWN; a fling on
     * ACTION_UP needs it.
     */
    public boolean isDragging;

    public TouchGestureDetector(Context context, GestureListener listener) {
        // Scaled values are in pixels for the screen density.
        final ViewConfiguration config = ViewConfiguration.get(context);
        this.minFlingVelocity = config.getScaledMinimumFlingVelocity();
        this.touchSlop = config.getScaledTouchSlop();
        this.listener = listener;

        ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // Returning false for a NaN or infinite factor makes the scale detector keep
                // accumulating the change into a later event.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                ((ZoomableViewAttacher) listener).onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        };
        scaleDetector = new ScaleGestureDetector(context, mScaleListener);
    }


    public void onTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture always starts with the first pointer.
                activePointerId = ev.getPointerId(0);

                // A fresh tracker per gesture; it is recycled on ACTION_UP or ACTION_CANCEL.
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                }

                // The index used is the one left from the previous event; if it does not fit this
                // event, the reader falls back to the first pointer.
                lastTouchX = getActiveX(ev);
                lastTouchY = getActiveY(ev);
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                final float dx = x - lastTouchX, dy = y - lastTouchY;
                // lastTouchX/Y only advance once dragging, so slop is measured from the down
                // point; with a slop of 8, (5, 6) is about 7.8 and stays below it, while (6, 6) is
                // about 8.5, starts the drag and translates by the full 6 by 6.
                if (!isDragging) {
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }
                if (isDragging) {
                    ZoomableViewAttacher l = (ZoomableViewAttacher) listener;
                    TouchGestureDetector d = l.gestureDetector;
                    // During a pinch nothing is translated, but the last point and tracker below
                    // still update, so the drag does not jump when the pinch ends.
                    if (!d.scaleDetector.isInProgress()) {
                        // Translate image
                        l.transformMatrix.postTranslate(dx, dy);
                        l.applyTransform();
                        ViewParent parent = l.view.getParent();


                        // The parent is released only when scrollEdge is 2, or 0 with dx at least
                        // 1, or 1 with dx at most -1; other cases in this branch make no request.
                        // Outside this branch the parent is told not to intercept.
                        if (l.allowParentInterceptOnEdge && !d.scaleDetector.isInProgress() && !l.blockParentIntercept) {
                            int t = l.scrollEdge;
                            if ((t == 2 || (t == 0 && dx >= 1f) || (t == 1 && dx <= -1f)) && null != parent) {
                                parent.requestDisallowInterceptTouchEvent(false);
                            }
                        } else {
                            if (null != parent) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }


                    // Update the last touch points
                    lastTouchX = x;
                    lastTouchY = y;

                    // Add movement to velocity tracker
                    if (null != velocityTracker) {
                        // Apart from down and up, only moves made while dragging reach the
                        // tracker.
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
                // A cancel drops the tracker without a fling; isDragging stays as it is until the
                // next down.
                activePointerId = MotionEvent.INVALID_POINTER_ID;

                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_UP:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (isDragging) {
                    if (null != velocityTracker) {
                        // The release point is added before the velocity is computed, so the last
                        // motion counts.
                        lastTouchX = getActiveX(ev);
                        lastTouchY = getActiveY(ev);

                        // Velocity in pixels per second
                        velocityTracker.addMovement(ev);
                        velocityTracker.computeCurrentVelocity(1000);

                        // Same units as minFlingVelocity, which the faster axis is compared with
                        // next.
                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

                        // If the velocity reaches minVelocity, perform a fling
                        if ((Math.max(Math.abs(vX), Math.abs(vY))) >= minFlingVelocity) {
                            ZoomableViewAttacher l = (ZoomableViewAttacher) listener;
                            View view = l.view;
                            // Each qualifying release replaces the attacher's previous fling
                            // runnable.
                            ZoomableViewAttacher.FlingRunnable fling = l.new FlingRunnable(view.getContext());
                            l.flingRunnable = fling;
                            final int viewWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                            final int viewHeight = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
                            // Negated because the scroller works in scroll offsets, which grow as
                            // content moves left or up while the finger moves right or down.
                            final int velocityX = (int) -vX, velocityY = (int) -vY;
                            // Bounds are clamped first so the display rect below reflects the
                            // corrected matrix.
                            l.checkMatrixBounds();
                            final RectF rect = l.getDisplayRect(l.getDrawMatrix());
                            if (null != rect) {
                                // E.g. a view 1000 wide showing a rect 1500 wide at left -200
                                // gives startX 200 and a range of 0 to 500. When the rect fits
                                // inside the view, min and max equal the start, so that axis
                                // cannot move.
                                final int startX = Math.round(-rect.left);
                                final int minX, maxX;
                                if (viewWidth < rect.width()) {
                                    minX = 0;
                                    maxX = Math.round(rect.width() - viewWidth);
                                } else {
                                    minX = maxX = startX;
                                }
                                final int startY = Math.round(-rect.top);
                                final int minY, maxY;
                                if (viewHeight < rect.height()) {
                                    minY = 0;
                                    maxY = Math.round(rect.height() - viewHeight);
                                } else {
                                    minY = maxY = startY;
                                }
                                fling.currentX = startX;
                                fling.currentY = startY;
                                // Only fling when there is room to scroll
                                if (startX != maxX || startY != maxY) {
                                    fling.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                                }
                            }
                            // Posted even when the rect is null or no fling was started.
                            view.post(l.flingRunnable);
                        }
                    }
                }

                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // The pointer index is packed into the action bits, so it is masked and shifted
                // out before its id is read.
                final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT, pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // Another finger takes over (index 1 if index 0 lifted, else 0), and the last
                    // point moves to it so the next move has no large delta.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                }
                break;
        }

        // After up or cancel the id is invalid and pointer id 0 is looked up instead;
        // findPointerIndex gives -1 for an id not in this event, and the readers then fall back.
        activePointerIndex = ev.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
    }


    /**
     * Any exception, such as from an index that does not fit this event, falls back to the first
     * pointer's x.
     */
    private float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    /**
     * Same fallback as getActiveX, for y.
     */
    private float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }
}
