package kefu;

import com.live.fox.data.entity.Kefu;

import java.util.List;

/**
 * The customer-service screen as its presenter sees it (ServicesActivity).
 */
public interface KefuView {

    /** Shows the service entries, replacing what was shown. */
    void showKefuList(List<Kefu> accountList);
}
