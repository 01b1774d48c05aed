package kefu;

import android.content.Context;

/**
 * What ServicesActivity and its item click (SwitchCallbackListener kind 9) ask of the presenter.
 */
public interface KefuPresenterContract {

    /** Loads the service entries and hands them to the view. */
    void loadKefuList();

    /** Opens a type-2 entry's page. */
    void openUrl(String url);

    /** Opens a private chat with the service account customId. */
    void openChat(Context context, String customId);
}
