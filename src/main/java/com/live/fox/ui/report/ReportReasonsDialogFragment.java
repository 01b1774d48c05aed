/*
 * Shows a bottom-sheet dialog for reporting a user in two panes: a three-column grid of report
 * reasons, then a details pane with a description box and up to four attached images. newInstance
 * stores uid and userName as arguments, onCreateView reads them, and onViewCreated uses userName
 * in the title. The submit button has two jobs. While the grid is visible it confirms the chosen
 * reason and flips panes through resetReport. Once details are shown it calls submit, which
 * uploads images one after another and then sends the report with their URLs joined by semicolons.
 */
package com.live.fox.ui.report;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.live.fox.R;
import live.kotlin.code.base.BaseActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.config.Constant;
import com.live.fox.data.entity.ReportReasonBean;
import com.live.fox.data.entity.UploadUserIconBean;
import com.live.fox.data.network.okhttp.callback.UploadFileCallbackBase;
import com.live.fox.data.network.remoteApi.Api_User;
import com.live.fox.ui.adapter.devider.RecyclerSpace;
import com.live.fox.utils.GlideUtils;
import com.live.fox.utils.LogUtils;
import com.live.fox.utils.ToastUtils;
import com.live.fox.utils.DeviceUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * A DialogFragment whose two panes are toggled by visibility inside one inflated layout, not by
 * separate fragments.
 */
public class ReportReasonsDialogFragment extends DialogFragment {
    public BaseQuickAdapter<ReportReasonBean, BaseViewHolder> reasonAdapter;
    /**
     * Index into reasonAdapter's data of the chosen reason, or -1 when none is chosen; submit and
     * uploadImg read it to pick the reason id.
     */
    public int selReasonPosition = -1;

    public EditText etFragmentReport;
    public TextView tvFragmentReportNum;
    public RecyclerView rvFragmentReportImg;
    public BaseQuickAdapter<LocalMedia, BaseViewHolder> imgAdapter;
    public View layFragmentReportUploadImgSel;
    public TextView tvFragmentReportUploadSelNum, tvFragmentReportSubmit, tvFragmentReportReason, tvFragmentReportReSelReason;
    public RecyclerView rvFragmentReportReasons;
    public long uid;
    public String userName;
    public View rootView, layFragmentReportDetails;
    public TextView tvFragmentReportTitle;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The 340dp height matches the height resetReport sets while the reason grid is visible,
        // so the first pane opens at the same size it returns to later.
        final Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_all_live_game);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DeviceUtils.dp2px(requireActivity(), 340);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.05f);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setAttributes(params);

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated tree is cached in rootView, so a later onCreateView call reuses it, and the
        // arguments are read only on first inflation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_report, container, false);
            // getArguments() is only non-null when the fragment was built through newInstance,
            // which puts both keys.
            uid = getArguments().getLong("uid");
            userName = getArguments().getString("userName");
        }
        return rootView;
    }

    /**
     * Fetches the reason list and hands it to reasonAdapter; it runs from onCreate, while
     * reasonAdapter is assigned in onViewCreated, so the callback depends on arriving after the
     * view exists.
     */
    public void initData() {
        Api_User.ins().exposeConfigAll(new JsonCallback<List<ReportReasonBean>>() {
            @Override
            public void onSuccess(int code, String msg, List<ReportReasonBean> data) {
                reasonAdapter.setNewData(data);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvFragmentReportTitle = view.findViewById(R.id.tvFragmentReportTitle);
        tvFragmentReportTitle.setText(getString(R.string.report) + "/" + userName);
        rvFragmentReportReasons = view.findViewById(R.id.rvFragmentReportReasons);
        rvFragmentReportReasons.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        RecyclerSpace recyclerSpace = new RecyclerSpace(DeviceUtils.dp2px(requireActivity(), 10));
        rvFragmentReportReasons.addItemDecoration(recyclerSpace);
        // Each reason cell gets the selected or unselected background by comparing
        // selReasonPosition with the cell's layout position, so a redraw is enough to move the
        // highlight.
        rvFragmentReportReasons.setAdapter(reasonAdapter = new BaseQuickAdapter<ReportReasonBean, BaseViewHolder>(R.layout.item_fragment_report_reason) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, ReportReasonBean item) {
                helper.setText(R.id.tvReason, item.getNickName())
                        .setBackgroundRes(R.id.tvReason, selReasonPosition == helper.getLayoutPosition() ? R.drawable.shape_report_sel : R.drawable.shape_report_unsel);
            }
        });
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Tapping the selected cell clears the choice; tapping another redraws the old
                // cell too. With 2 selected, tapping 5 sets 5 and redraws 2 and 5; tapping 5 again
                // sets -1 and redraws only 5.
                if (selReasonPosition == position) selReasonPosition = -1;
                else {
                    int tempPosition = selReasonPosition;
                    selReasonPosition = position;
                    adapter.notifyItemChanged(tempPosition);
                }
                adapter.notifyItemChanged(position);
            }
        });
        layFragmentReportDetails = view.findViewById(R.id.layFragmentReportDetails);
        tvFragmentReportReason = view.findViewById(R.id.tvFragmentReportReason);
        tvFragmentReportReSelReason = view.findViewById(R.id.tvFragmentReportReSelReason);
        etFragmentReport = view.findViewById(R.id.etFragmentReport);
        tvFragmentReportNum = view.findViewById(R.id.tvFragmentReportNum);
        etFragmentReport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 300, for example "42/300"; the count is
                // displayed only, and no limit is enforced in this watcher.
                tvFragmentReportNum.setText(etFragmentReport.getText().length() + "/300");
            }
        });
        rvFragmentReportImg = view.findViewById(R.id.rvFragmentReportImg);
        rvFragmentReportImg.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        rvFragmentReportImg.setAdapter(imgAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_fragment_report_img) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, LocalMedia item) {
                // Loads the compressed copy, which exists because selPhoto turns on compression in
                // the picker.
                GlideUtils.loadImage(mContext, item.getCompressPath(), (ImageView) helper.getView(R.id.ivFragmentReportUploadImg));
                helper.addOnClickListener(R.id.ivFragmentReportUploadImg)
                        .addOnClickListener(R.id.ivFragmentReportUploadImgCancel);
            }
        });
        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Tapping a thumbnail reopens the picker with the current list preselected; the
                // cancel icon drops just that image from the adapter.
                switch (view.getId()) {
                    case R.id.ivFragmentReportUploadImg:
                        selPhoto();
                        break;

                    case R.id.ivFragmentReportUploadImgCancel:
                        imgAdapter.remove(position);
                        break;
                }
                // The counter is refreshed after either branch, so a removal shows the new count,
                // for example "2/4".
                tvFragmentReportUploadSelNum.setText(imgAdapter.getItemCount() + "/4");
            }
        });
        layFragmentReportUploadImgSel = view.findViewById(R.id.layFragmentReportUploadImgSel);
        layFragmentReportUploadImgSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selPhoto();
            }
        });
        tvFragmentReportUploadSelNum = view.findViewById(R.id.tvFragmentReportUploadSelNum);
        tvFragmentReportSubmit = view.findViewById(R.id.tvFragmentReportSubmit);
        tvFragmentReportReSelReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetReport();
            }
        });
        tvFragmentReportSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grid's visibility tells which pane is showing: visible means the press
                // confirms a reason, hidden means it sends the report.
                if (rvFragmentReportReasons.getVisibility() == View.VISIBLE) {
                    // Without a chosen reason the pane does not switch, so submit can rely on
                    // selReasonPosition being valid.
                    if (selReasonPosition == -1) ToastUtils.showShort(R.string.pls_sel_report_reason);
                    else {
                        // Copies the chosen reason's text into the details pane header before
                        // resetReport hides the grid and shows the details.
                        tvFragmentReportReason.setText(reasonAdapter.getData().get(selReasonPosition).getNickName());
                        resetReport();
                    }
                } else submit();
            }
        });
    }

    /**
     * Starts sending the report; an empty description stops it and shows the field's hint text as
     * the toast.
     */
    public final void submit() {
        String des = etFragmentReport.getText().toString();
        if (TextUtils.isEmpty(des)) {
            ToastUtils.showShort(etFragmentReport.getHint().toString());
            return;
        }
        ((BaseActivity) requireActivity()).showLoadingDialog();
        // With images attached, the counter and URL builder are reset and the upload chain starts
        // at index 0; uploadImg sends the report once the last upload returns.
        if (imgAdapter.getData().size() > 0) {
            finishNum = 0;
            imgStr = new StringBuilder();
            uploadImg(imgAdapter.getData().get(finishNum));
        } else {
            // Without images the report is sent at once with an empty image string.
            ReportReasonBean reasonBean = reasonAdapter.getData().get(selReasonPosition);
            Api_User.ins().reportSubmit(des, "", reasonBean.getId(), uid, new JsonCallback<String>() {
                @Override
                public void onSuccess(int code, String msg, String data) {
                    ToastUtils.showShort(msg);
                    dismiss();
                    ((BaseActivity) requireActivity()).hideLoadingDialog();
                }
            });
        }
    }

    /**
     * finishNum counts finished uploads and is also the index of the next image to upload; imgStr
     * collects the resulting URLs in list order.
     */
    public int finishNum = 0;
    public StringBuilder imgStr;

    /**
     * Uploads one image; its callback starts the next upload, so uploads run strictly one at a
     * time and keep the adapter's order.
     */
    public final void uploadImg(LocalMedia localMedia) {
        Api_User.ins().uploadReportImg(localMedia.getCompressPath(), new UploadFileCallbackBase<UploadUserIconBean>() {
            @Override
            public void onSuccess(int code, String msg, UploadUserIconBean data) {
                // A failed upload (non-zero code or null data) contributes an empty string, so the
                // remaining URLs stay in their positions.
                String uploadImgUrl = "";
                if (code == 0 && data != null) {
                    uploadImgUrl = data.getFilePath();
                    if (!uploadImgUrl.startsWith("http"))
                        uploadImgUrl = "https://" + uploadImgUrl;
                }
                finishNum++;
                imgStr.append(uploadImgUrl);
                // The separator goes in only when another image follows. Three images give
                // "u1;u2;u3", and a failed second upload gives "u1;;u3".
                if (finishNum < imgAdapter.getItemCount()) {
                    imgStr.append(";");
                    uploadImg(imgAdapter.getData().get(finishNum));
                } else {
                    // After the last upload the report goes out with the description as it reads
                    // now, the joined URLs, the chosen reason's id and the reported uid.
                    ReportReasonBean reasonBean = reasonAdapter.getData().get(selReasonPosition);

                    Api_User.ins().reportSubmit(etFragmentReport.getText().toString(), imgStr.toString(), reasonBean.getId(), uid, new JsonCallback<String>() {
                        @Override
                        public void onSuccess(int code, String msg, String data) {
                            ToastUtils.showShort(msg);
                            dismiss();
                            ((BaseActivity) requireActivity()).hideLoadingDialog();
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks for storage read and write permission, then opens a multi-select image picker capped at
     * four. The current images are passed in as already selected, so the picker's result is the
     * complete new list.
     */
    public final void selPhoto() {
        RxPermissions rxPermissions = new RxPermissions(requireActivity());
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)// 申请多个权限。
                .subscribe(granted -> {//同意申请
                    if (granted) {
                        Constant.isAppInsideClick = true;
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)
                                .maxSelectNum(4)// 最大图片选择数量 int
                                .minSelectNum(0)// 最小选择数量 int
                                .imageSpanCount(4)// 每行显示个数 int
                                .selectionMode(PictureConfig.MULTIPLE)// 多选or单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                .previewImage(true)// 是否可预览图片 true or false
                                .previewVideo(true)// 是否可预览视频 true or false
                                .enablePreviewAudio(true) // 是否可播放音频 true or false
                                .isCamera(true)// 是否显示拍照按钮 true or false
                                .isZoomAnim(true)// 图片列表点击 缩放效果
                                .enableCrop(false)// 是否裁剪 true or false
                                .compress(true)// 是否压缩 true or false
                                .synOrAsy(true)//同步true或异步false 压缩
                                .glideOverride(160, 160)// int glide 加载宽高
                                .withAspectRatio(1, 1)// int 裁剪比例
                                .isGif(false)// 是否显示gif图片 true or false
                                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                .openClickSound(false)// 是否开启点击声音 true or false
                                .selectionMedia(imgAdapter.getData())// 是否传入已选图片 List<LocalMedia> list
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(188);//结果回调onActivityResult code
                    } else {
                        // When any permission is refused, a non-cancelable alert explains it and
                        // the picker is not opened.
                        LogUtils.e("有的权限被拒绝");
                        new AlertDialog.Builder(getActivity()).setCancelable(false)
                                .setMessage(getString(R.string.notePermission))
                                .setPositiveButton(getString(R.string.see), null).show();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful picker result with request code 188 is handled; other results only
        // reach the superclass.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                LogUtils.e("图片-----》" + media.getPath());
            }
            // The picker's result replaces the whole image list instead of adding to it, which
            // matches passing the old list in as the preselection.
            imgAdapter.setNewData(selectList);
            tvFragmentReportUploadSelNum.setText(imgAdapter.getItemCount() + "/4");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The reason list is requested as soon as the fragment is created, before its view exists.
        initData();
    }

    /**
     * Swaps which pane is visible and resizes the window to fit: 340dp while the reason grid
     * shows, 450dp for the details pane. The "reselect reason" link and reason confirmation both
     * call it, so each call flips the state once. Nothing changes while getDialog() is null.
     */
    public final void resetReport() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            rvFragmentReportReasons.setVisibility(rvFragmentReportReasons.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            layFragmentReportDetails.setVisibility(layFragmentReportDetails.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The height is chosen after the visibility flip, so it reflects the pane now showing.
            params.height = DeviceUtils.dp2px(requireActivity(), rvFragmentReportReasons.getVisibility() == View.VISIBLE ? 340 : 450);
            window.setGravity(Gravity.BOTTOM);
            window.setDimAmount(0.05f);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            // The window settings must be applied again through setAttributes for the new height
            // to take effect on the visible dialog.
            window.setAttributes(params);
        }
    }

    /**
     * Creates the fragment with uid and userName in its arguments under the keys that onCreateView
     * reads back.
     */
    public static ReportReasonsDialogFragment newInstance(long uid, String userName) {
        ReportReasonsDialogFragment fragment = new ReportReasonsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        bundle.putString("userName", userName);
        fragment.setArguments(bundle);
        return fragment;
    }
}
