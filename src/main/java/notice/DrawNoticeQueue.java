package notice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.live.fox.data.entity.TwentyNineBean;

import chat.ChatItem;

/**
 * The room's draw notices (LotteryFragment): each arrives as message 1011 holding a ChatItem, sent
 * delayed so that a burst is shown 5 s apart (lastShowTime is the newest notice's time), and is
 * shown in the room's notice line.
 */
public final class DrawNoticeQueue {

    public final Context context;
    public final TextView noticeView;
    public TwentyNineBean currentBean;
    public long lastShowTime = 0L;

    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1011 && msg.obj instanceof ChatItem && noticeView != null) {
                noticeView.setText(((ChatItem) msg.obj).getContent());
                noticeView.setVisibility(View.VISIBLE);
            }
        }
    };

    public DrawNoticeQueue(Context context, TextView noticeView) {
        this.context = context;
        this.noticeView = noticeView;
    }
}
