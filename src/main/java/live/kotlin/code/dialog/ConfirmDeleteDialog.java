/*
 * Binds a confirm-delete dialog layout to a MessageViewModel and styles its window when it starts.
 * bindData gets the view model through a ViewModelProvider whose owner is this dialog. It links
 * that model to the dialog lifecycle when the model is a BaseViewModel. It then wires the cancel
 * and confirm buttons to click routers that receive this dialog. onStart sets the window
 * animation, a full-screen flag and a transparent background, and prepareData does nothing.
 */
package live.kotlin.code.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lbz.mmzb.R;
import com.live.fox.databinding.DialogMsgConfirmDeleteBinding;

import java.lang.ref.WeakReference;

import live.kotlin.code.base.BaseViewModel;
import live.kotlin.code.base.ViewModelFactory;
import live.kotlin.code.viewmodel.MessageViewModel;

public final class ConfirmDeleteDialog extends BaseBindingDialog {

    public static final int DEFAULT_STATE = 0;
    public final DialogBuilder builder;

    public ConfirmDeleteDialog(DialogBuilder dialogBuilder) {
        this.builder = dialogBuilder;
    }

    @Override
    public final void bindData(ViewDataBinding viewDataBinding) {
        DialogMsgConfirmDeleteBinding dialogMsgConfirmDeleteBinding = (DialogMsgConfirmDeleteBinding) viewDataBinding;
        ViewModel viewModel = new ViewModelProvider(this, new ViewModelFactory(this)).get(MessageViewModel.class);
        // The lifecycle observer and owner are set only for BaseViewModel subclasses; the owner is
        // held weakly, so the view model alone does not keep the dialog reachable.
        if (viewModel instanceof BaseViewModel) {
            Lifecycle lifecycle = getLifecycle();
            LifecycleObserver observer = ((LifecycleObserver) viewModel);
            lifecycle.addObserver(observer);
            ((BaseViewModel) viewModel).setLifecycleOwner(new WeakReference<>(this));
        }
        dialogMsgConfirmDeleteBinding.setViewModel((MessageViewModel) viewModel);
        dialogMsgConfirmDeleteBinding.tvCancel.setOnClickListener(new com.live.fox.ui.usdthome.agent.ClickRouter(this, 5));
        dialogMsgConfirmDeleteBinding.tvConfirm.setOnClickListener(new com.live.fox.ui.login.ClickRouter(this, 16));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each of the three steps fetches the dialog again and checks it and its window for null,
        // since either can be null; a null just skips that one setting.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_scale_anim);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // 1024 is Android's WindowManager.LayoutParams.FLAG_FULLSCREEN, passed here as
                // both the flag value and the mask.
                ru.oleg543.utils.Window.setFlags(window2, 1024, 1024);
            }
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            Window window3 = dialog3.getWindow();
            if (window3 != null) {
                // DEFAULT_STATE is 0, so the color is 0x00000000: fully transparent.
                window3.setBackgroundDrawable(new ColorDrawable(DEFAULT_STATE));
            }
        }
    }

    @Override
    public final void prepareData() {
    }
}
