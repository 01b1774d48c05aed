package floatwindow;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.live.fox.common.CommonApp;
import com.live.fox.ui.windowmanager.FFloatView;
import com.live.fox.utils.AppContextHolder;

import java.util.HashMap;

/**
 * The floating windows the app has put on the screen (one FFloatView each, with the layout params
 * it was added with). Hiding one also takes CommonApp's floating mini player (FloatWindowHelper)
 * off, as both show the same room.
 */
public final class FloatWindowManager {

    public final HashMap<FFloatView, WindowManager.LayoutParams> views = new HashMap<>();

    public static final class Holder {
        public static final FloatWindowManager INSTANCE = new FloatWindowManager();
    }

    public WindowManager getWindowManager() {
        return (WindowManager) AppContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public void hide(FFloatView view) {
        view.setVisibility(View.GONE);
        CommonApp app = CommonApp.companion.getInstance();
        if (app != null) app.getFloatWindow().hide();
    }
}
