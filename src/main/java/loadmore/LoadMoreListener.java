package loadmore;

import android.view.View;

/** Click on one row of a plain list adapter (the message list's letters): the row's view and position. */
public interface LoadMoreListener {
    void onItemClick(View view, int position);
}
