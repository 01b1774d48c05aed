package live.kotlin.code.widget.recycerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose rows open and close. Its row holder is what the agent screens' click router
 * takes as a row's own click target; the router leaves the row as it is.
 */
public abstract class ExpandableAdapter extends RecyclerView.Adapter<ExpandableAdapter.ItemHolder> {

    public static class ItemHolder extends RecyclerView.ViewHolder {

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
