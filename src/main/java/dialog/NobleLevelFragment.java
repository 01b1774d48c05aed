package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.NoblePresenter;
import com.live.fox.data.entity.Noble;
import com.live.fox.data.entity.FunctionItem;
import com.live.fox.data.entity.VipInfo;
import com.live.fox.ui.mine.activity.noble.NobleActivity;
import com.live.fox.ui.mine.activity.noble.NobleAdapter;
import com.live.fox.utils.MoneyFormatUtils;

import java.util.List;

import contract.NobleView;
import vip.NobleHelper;

/**
 * One tab of the noble grades screen: the grade's badge and name and its privileges (those of the
 * grade bright, the others greyed). Reads "level" (1 to 5) and "title" from its arguments; the PK
 * addition and the price come from the screen's VIP list, indexed by level - 1; "Buy now" buys the
 * grade with the balance (NoblePresenter.upgradeNoble, which toasts the answer).
 */
public class NobleLevelFragment extends Fragment implements NobleView {

    public int level;
    public String title;
    private final NoblePresenter presenter = new NoblePresenter(this);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_noble_level, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            level = args.getInt("level");
            title = args.getString("title");
        }
        FunctionItem nobleItem = NobleHelper.getNobleItem(requireContext(), level);
        ((ImageView) view.findViewById(R.id.iv_noble_badge)).setImageResource(nobleItem.getResId());
        ((TextView) view.findViewById(R.id.tv_noble_title)).setText(title);

        float pkAddition = 0f;
        if (getActivity() instanceof NobleActivity) {
            List<VipInfo> vipInfos = ((NobleActivity) getActivity()).vipInfos;
            if (vipInfos != null && level > 0 && vipInfos.size() >= level) {
                pkAddition = vipInfos.get(level - 1).getPkAddition();
                ((TextView) view.findViewById(R.id.tv_noble_price)).setText(
                        MoneyFormatUtils.formatNumberInteger(vipInfos.get(level - 1).getPrice()) + " " + getString(R.string.rank_coins));
            }
        }
        view.findViewById(R.id.tv_noble_buy).setOnClickListener(v -> presenter.upgradeNoble(level));
        RecyclerView privileges = view.findViewById(R.id.rv_noble_privileges);
        privileges.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        NobleAdapter adapter = new NobleAdapter();
        privileges.setAdapter(adapter);
        adapter.setNewInstance(NobleHelper.getPrivilegeList(requireContext(), level, pkAddition));
    }

    /** After a purchase the presenter reloads the noble; the grade pages show nothing of it. */
    @Override
    public void onNobleLoaded(Noble noble) {
    }

    @Override
    public void onRequestFailed() {
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onHideStatusChanged() {
    }
}
