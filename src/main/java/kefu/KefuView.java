package kefu;

import com.live.fox.data.entity.Kefu;

import java.util.List;

/** The customer-service screen as its presenter sees it. */
public interface KefuView {
    /** Shows the service channels. */
    void showKefuList(List<Kefu> accountList);
}
