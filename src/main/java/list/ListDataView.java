package list;

import java.util.List;

/**
 * A screen showing the list its ListPresenter loads (ListDataCallback hands the reply over).
 */
public interface ListDataView {

    /** Code 0: the rows. */
    void showList(List list);

    /** Any other code, with the server's message. */
    void showError(int code, String msg);
}
