package list;

import com.live.fox.common.ModelViewHolder;

/**
 * Presenter of a screen that shows one list (ListDataView): its model fetches the list.
 */
public class ListPresenter extends ModelViewHolder {
}
