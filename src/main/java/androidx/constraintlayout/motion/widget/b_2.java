/*
 * Reads OnSwipe attributes from a MotionScene XML element into fields that describe how a drag
 * drives a MotionLayout. These cover the anchor view and side, the drag direction as a unit
 * vector, velocity and acceleration caps, spring settings, and optional touch and bounds regions.
 * The constructor turns the side and direction codes into coordinates through the two shared
 * static tables. Calling c later rewrites the start and end rows of those tables for layout
 * direction and recomputes those coordinates. a and b look up the region views and return their
 * bounds.
 */
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.R;

public final class b_2 {

    // Drag vector (x, y) per drag direction
    public static final float[][] F;

    // Anchor point (x, y) per touch anchor side
    public static final float[][] E;

    public int D;

    public float l;

    public int b = 0;

    public float x;

    public float v;

    public float k;

    public int f;

    public float t;

    public float s;

    public final int[] o;

    public final MotionLayout r;

    public boolean u;

    public int w;

    public boolean m;

    public boolean j;

    public int c;

    public int i;

    public int C;

    public float y;

    public float z;

    public float A;

    public float B;

    public int d;

    public int a;

    public float h;

    public float g;

    public int e;

    public float p;

    public float q;

    public final float[] n;

    static {
        // Rows give an anchor point as fractions of the anchor view's width and height: row 0
        // (0.5, 0) is top centre, row 3 is bottom centre and row 4 is the centre. Rows 5 and 6
        // begin as copies of left and right and are reassigned by c.
        E = new float[][]{new float[]{0.5f, 0.0f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}, new float[]{0.5f, 1.0f}, new float[]{0.5f, 0.5f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}};
        // Rows are unit drag vectors in screen axes with y pointing down, so row 0 (0, -1) is an
        // upward drag. Rows 4 and 5 start as left and right and are reassigned by c. Codes of 6 or
        // more mean rotation and have no row.
        F = new float[][]{new float[]{0.0f, -1.0f}, new float[]{0.0f, 1.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}};
    }

    public b_2(Context context, MotionLayout motionLayout, XmlResourceParser parser) {
        // In these defaults, -1 marks an unset view id, the anchor starts at the centre (0.5,
        // 0.5), and the drag vector starts at (0, 1), which is downward.
        this.d = -1;
        this.e = -1;
        this.f = -1;
        this.g = 0.5f;
        this.h = 0.5f;
        this.i = -1;
        this.j = false;
        this.k = 0.0f;
        this.l = 1.0f;
        this.m = false;
        this.n = new float[2];
        this.o = new int[2];
        this.s = 4.0f;
        this.t = 1.2f;
        this.u = true;
        this.v = 1.0f;
        this.w = 0;
        this.x = 10.0f;
        this.y = 10.0f;
        this.z = 1.0f;
        this.A = Float.NaN;
        this.B = Float.NaN;
        this.C = 0;
        this.D = 0;
        this.r = motionLayout;
        TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.OnSwipe);
        int indexCount = array.getIndexCount();
        // Only attributes actually present in the XML are visited, so any field without an
        // attribute keeps its default from above.
        for (int position = 0; position < indexCount; position = position + 1) {
            int attr = array.getIndex(position);
            if (attr == R.styleable.OnSwipe_touchAnchorId) {
                this.d = array.getResourceId(attr, this.d);
            } else if (attr == R.styleable.OnSwipe_touchAnchorSide) {
                this.a = array.getInt(attr, this.a);
                // The side code indexes E directly; the x fraction goes to h and the y fraction
                // goes to g.
                float[] anchor = E[this.a];
                this.h = anchor[0];
                this.g = anchor[1];
            } else if (attr == R.styleable.OnSwipe_dragDirection) {
                this.b = array.getInt(attr, this.b);
                // Codes of 6 and up select rotation: both vector parts become NaN and j is set, so
                // toString reports rotation.
                if (this.b < 6) {
                    float[] direction = F[this.b];
                    this.k = direction[0];
                    this.l = direction[1];
                } else {
                    this.l = Float.NaN;
                    this.k = Float.NaN;
                    this.j = true;
                }
            } else if (attr == R.styleable.OnSwipe_maxVelocity) {
                this.s = array.getFloat(attr, this.s);
            } else if (attr == R.styleable.OnSwipe_maxAcceleration) {
                this.t = array.getFloat(attr, this.t);
            } else if (attr == R.styleable.OnSwipe_moveWhenScrollAtTop) {
                this.u = array.getBoolean(attr, this.u);
            } else if (attr == R.styleable.OnSwipe_dragScale) {
                this.v = array.getFloat(attr, this.v);
            } else if (attr == R.styleable.OnSwipe_dragThreshold) {
                this.x = array.getFloat(attr, this.x);
            } else if (attr == R.styleable.OnSwipe_touchRegionId) {
                this.e = array.getResourceId(attr, this.e);
            } else if (attr == R.styleable.OnSwipe_onTouchUp) {
                this.c = array.getInt(attr, this.c);
            } else if (attr == R.styleable.OnSwipe_nestedScrollFlags) {
                // Unlike the other attributes, these two fall back to 0 rather than to the current
                // value. f stays -1, which makes a return null, only when limitBoundsTo is absent.
                this.w = array.getInteger(attr, 0);
            } else if (attr == R.styleable.OnSwipe_limitBoundsTo) {
                this.f = array.getResourceId(attr, 0);
            } else if (attr == R.styleable.OnSwipe_rotationCenterId) {
                this.i = array.getResourceId(attr, this.i);
            } else if (attr == R.styleable.OnSwipe_springDamping) {
                this.y = array.getFloat(attr, this.y);
            } else if (attr == R.styleable.OnSwipe_springMass) {
                this.z = array.getFloat(attr, this.z);
            } else if (attr == R.styleable.OnSwipe_springStiffness) {
                this.A = array.getFloat(attr, this.A);
            } else if (attr == R.styleable.OnSwipe_springStopThreshold) {
                this.B = array.getFloat(attr, this.B);
            } else if (attr == R.styleable.OnSwipe_springBoundary) {
                this.C = array.getInt(attr, this.C);
            } else if (attr == R.styleable.OnSwipe_autoCompleteMode) {
                this.D = array.getInt(attr, this.D);
            }
        }
        // Recycling returns the TypedArray to the pool, so array must not be read after this line.
        array.recycle();
    }

    /**
     * Fills the caller's rect with the limit view's bounds in its parent's coordinates and returns
     * the rect. It returns null without touching the rect when f is -1 or no view with that id is
     * found in layout.
     */
    public final RectF a(MotionLayout layout, RectF rectF) {
        if (this.f == -1) {
            return null;
        }
        View view = layout.findViewById(this.f);
        if (view == null) {
            return null;
        }
        rectF.set((float) view.getLeft(), (float) view.getTop(), (float) view.getRight(), (float) view.getBottom());
        return rectF;
    }

    /**
     * Works the same way as a, but uses the touch region id e and searches in viewGroup.
     */
    public final RectF b(ViewGroup viewGroup, RectF rectF) {
        if (this.e == -1) {
            return null;
        }
        View view = viewGroup.findViewById(this.e);
        if (view == null) {
            return null;
        }
        rectF.set((float) view.getLeft(), (float) view.getTop(), (float) view.getRight(), (float) view.getBottom());
        return rectF;
    }

    // Swaps the start/end entries of the shared tables for right-to-left layouts
    public final void c(boolean z) {
        // The tables are static, so this change reaches every instance, and rows are aliased
        // rather than copied. With z true, row 4 becomes F[3] = (1, 0) and anchor code 5 becomes
        // E[2] = (1, 0.5), the right edge.
        float[][] anchors = E;
        float[][] directions = F;
        if (z) {
            directions[4] = directions[3];
            directions[5] = directions[2];
            anchors[5] = anchors[2];
            anchors[6] = anchors[1];
        } else {
            directions[4] = directions[2];
            directions[5] = directions[3];
            anchors[5] = anchors[1];
            anchors[6] = anchors[2];
        }
        // The anchor and the drag vector are read again because they were copied out of the old
        // rows. Rotation codes of 6 or more keep their NaN vector.
        float[] anchor = anchors[this.a];
        this.h = anchor[0];
        this.g = anchor[1];
        int direction = this.b;
        if (direction < 6) {
            float[] vector = directions[direction];
            this.k = vector[0];
            this.l = vector[1];
        }
    }

    @Override
    public final String toString() {
        // Prints the drag vector, for example 0.0 , -1.0 for an upward drag, or rotation when the
        // vector is NaN.
        if (Float.isNaN(this.k)) {
            return "rotation";
        }
        return this.k + " , " + this.l;
    }
}
