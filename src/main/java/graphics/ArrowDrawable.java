package graphics;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/**
 * The drawer toggle's arrow. DrawerToggleHelper sets flipped and progress, then invalidates: that
 * is when they take effect.
 */
public final class ArrowDrawable extends DrawerArrowDrawable {
    public boolean flipped;
    public float progress;

    public ArrowDrawable(Context context) {
        super(context);
    }

    @Override
    public void invalidateSelf() {
        setVerticalMirror(flipped);
        setProgress(progress);
        super.invalidateSelf();
    }
}
