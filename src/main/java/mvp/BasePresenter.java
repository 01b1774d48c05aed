package mvp;

/**
 * Base of the screens' presenters: holds the screen it reports to (its view), which the MVP base
 * activities drop when the screen is destroyed, and follows the screen's resume and destroy.
 */
public class BasePresenter {

    /** The screen this presenter reports to; null once the screen is gone. */
    public Object view;

    public BasePresenter() {
    }

    public BasePresenter(Object view) {
        this.view = view;
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
