/*
 * Drives the report flow for one user in a bottom-sheet dialog. Creation starts a request for the
 * report reasons, and ReportReasonCallback fills the three-column reason grid. The user picks a
 * reason, moves to a details page with a text box and up to four screenshots, then submits through
 * ReportClickListener. Screenshots are uploaded one after another by uploadImage, which chains
 * itself through its callback and finally posts the report with all image URLs joined by ";".
 * Arguments "uid" and "userName" must be set before the view is created.
 */
package app.ui.report;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.d_2;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.z_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.o0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lbz.mmzb.R;
import com.live.fox.common.CommonApp;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.data.entity.ReportReasonBean;
import com.live.fox.data.entity.UploadUserIconBean;
import com.live.fox.data.entity.User;
import com.live.fox.data.network.okhttp.RequestParam;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.ui.login.ClickRouter;
import com.live.fox.utils.AppUtils;
import com.live.fox.utils.CacheStore;
import com.live.fox.utils.DeviceUtils;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.StringUtils;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;

import java.io.File;

import app.config.AppConstants;
import app.config.SessionState;
import app.decoration.SpacingItemDecoration;
import app.dispatch2.ResponseCallback;
import app.helpers.AppHelpers;
import app.http.RequestHelper;
import app.http.UserInfoRequest;
import app.live.callbacks.SharedConstants;
import com.live.fox.utils.DensityUtils;
import app.ui.listeners.SimpleTextWatcher;
import contract.ImageMediaType;
import contract.PickImagesContract;

public class ReportDialog extends DialogFragment {
    public static final int DEFAULT_FLAG
            = 0;
    /**
     * Id of the reported user, read from the "uid" argument and sent with the report.
     */
    public long userId;

    public BaseQuickAdapter<ReportReasonBean, BaseViewHolder> reasonAdapter;
    public ReportImageAdapter imageAdapter;
    public View rootView;
    public TextView titleText;
    public RecyclerView reasonList;
    public View detailsLayout;
    public TextView selectedReasonText;
    public TextView reselectReasonText;
    public EditText contentEdit;
    public TextView numberText;
    public RecyclerView imageList;
    public View imageSelectLayout;
    public TextView imageSelNumText;
    public TextView submitText;
    public String userName;
    /**
     * Position of the chosen reason in reasonAdapter, or -1 when none is chosen; the grid uses it
     * to pick each item's background.
     */
    public int selectedReasonIndex = -1;
    /**
     * Index of the image currently being uploaded, set to 0 before a chain starts and advanced by
     * each upload callback.
     */
    public int uploadIndex = DEFAULT_FLAG;
    /**
     * Collects uploaded image URLs separated by ";"; it is recreated at the start of every submit
     * so an earlier attempt does not leak in.
     */
    public StringBuilder imageUrls;
    /**
     * Registered as a field initializer so registration happens while the fragment is being
     * constructed, before it is started.
     */
    public final ActivityResultLauncher<ImageMediaType> pickImageLauncher = registerForActivityResult(new PickImagesContract(), new ImagePickHandler(this));

    public ReportDialog() {

    }

    /**
     * Starts loading the reason list as soon as the fragment is created; the result lands in
     * ReportReasonCallback.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReportReasonCallback callback = new ReportReasonCallback(this);
        String url = d_2.n(new StringBuilder(), "/center-client/expose/config/all");
        HttpHeaders headers = RequestHelper.buildHeaders();
        ((GetRequest) AppHelpers.getRequest(url, "")).headers(headers).execute(callback);
    }

    /**
     * Builds a full-width bottom dialog 340 dp tall, the height used while the reason grid is
     * showing; toggleDetails changes it later.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_all_live_game);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attrParams = window.getAttributes();
        attrParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attrParams.height = DensityUtils.dpToPx(requireActivity(), 340.0f);
        d_2.w(window, Gravity.BOTTOM, 0.05f, R.color.transparent, R.style.ActionSheetDialogAnimation);
        window.setAttributes(attrParams);
        return dialog;
    }

    /**
     * The view is inflated and the arguments read only on the first call; getArguments must not
     * return null, or this throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_report, container, false);

            userId = getArguments().getLong("uid");
            userName = getArguments().getString("userName");
        }
        return rootView;
    }

    /**
     * Looks up every view and wires its listeners; all click handlers are set here, so none work
     * before the view exists.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText = (TextView) view.findViewById(R.id.tvFragmentReportTitle);
        // The title is the report string followed by "/" and the user's name, e.g. "Report/Anna".
        titleText.setText(getString(com.live.bw.R.string.report) + "/" + userName);

        reasonList = (RecyclerView) view.findViewById(R.id.rvFragmentReportReasons);
        reasonList.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(DensityUtils.dpToPx(requireActivity(), 10.0f));
        reasonList.addItemDecoration(itemDecoration);

        // Each reason cell shows its name, and the selected one (position equal to
        // selectedReasonIndex) gets the selected background.
        reasonAdapter = new BaseQuickAdapter<ReportReasonBean, BaseViewHolder>(R.layout.item_fragment_report_reason) {

            @Override
            public void convert(@NonNull BaseViewHolder helper, ReportReasonBean item) {
                helper.setText(R.id.tvReason, item.getNickName())
                        .setBackgroundResource(R.id.tvReason, selectedReasonIndex == getItemPosition(item) ? R.drawable.shape_report_sel : R.drawable.shape_report_unsel);
            }
        };
        reasonAdapter.addChildClickViewIds(R.id.ivFragmentReportUploadImg);
        reasonAdapter.addChildClickViewIds(R.id.ivFragmentReportUploadImgCancel);

        reasonList.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener(new SwitchCallbackListener(this, 12));

        detailsLayout = view.findViewById(R.id.layFragmentReportDetails);
        selectedReasonText = (TextView) view.findViewById(R.id.tvFragmentReportReason);
        reselectReasonText = (TextView) view.findViewById(R.id.tvFragmentReportReSelReason);


        contentEdit = (EditText) view.findViewById(R.id.etFragmentReport);
        numberText = (TextView) view.findViewById(R.id.tvFragmentReportNum);
        // The counter shows the current length against 300, e.g. "42/300"; the watcher only
        // displays it and does not cut the text.
        contentEdit.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                numberText.setText(contentEdit.getText().length() + "/300");
            }
        });


        imageList = (RecyclerView) view.findViewById(R.id.rvFragmentReportImg);
        imageList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        imageAdapter = new ReportImageAdapter();
        imageAdapter.addChildClickViewIds(R.id.ivFragmentReportUploadImg);
        imageAdapter.addChildClickViewIds(R.id.ivFragmentReportUploadImgCancel);

        imageList.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new o0_2(this, 4));

        imageSelectLayout = view.findViewById(R.id.layFragmentReportUploadImgSel);
        // Tapping the upload area opens the permission request, then the picker, through
        // ReportClickListener type 0.
        imageSelectLayout.setOnClickListener(new ReportClickListener(this, 0));
        imageSelNumText = (TextView) view.findViewById(R.id.tvFragmentReportUploadSelNum);
        submitText = (TextView) view.findViewById(R.id.tvFragmentReportSubmit);

        reselectReasonText.setOnClickListener(new ClickRouter(this, 10));
        // Submit uses type 1, so ReportClickListener takes its non-zero branch.
        submitText.setOnClickListener(new ReportClickListener(this, 1));
    }

    /**
     * Swaps the reason grid and the details page and resizes the window to match: 340 dp with the
     * grid shown, 450 dp with details shown. Nothing happens when the dialog is not currently
     * attached.
     */
    public void toggleDetails() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            reasonList.setVisibility(reasonList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            detailsLayout.setVisibility(detailsLayout.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attrParams = window.getAttributes();
            attrParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attrParams.height = DensityUtils.dpToPx(requireActivity(), reasonList.getVisibility() == View.VISIBLE ? 340.0f : 450.0f);
            d_2.w(window, Gravity.BOTTOM, 0.05f, R.color.transparent, R.style.ActionSheetDialogAnimation);
            window.setAttributes(attrParams);
        }
    }

    /**
     * Uploads one file, then lets its callback continue the chain. Each response appends the
     * file's URL (or an empty string on failure), advances uploadIndex, and either uploads the
     * next file with a ";" separator or sends the report. With three files and a failed second
     * upload the result is "a;;c". The request carries headers for device, time, signature, user
     * and token, and is posted on a Handler with a 2000 ms delay.
     */
    public void uploadImage(File file) {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(int code, String message, Object obj) {

                String imagePath = "";
                UploadUserIconBean uploadUserIcon = (UploadUserIconBean) obj;
                // A non-zero code or null body gives an empty URL for this file rather than
                // stopping the chain.
                if (code == 0 && uploadUserIcon != null) {
                    String filePath = uploadUserIcon.getFilePath();
                    if (!filePath.startsWith("http")) {
                        filePath = "https://" + filePath;
                    }
                    imagePath = filePath;
                }
                uploadIndex++;
                imageUrls.append(imagePath);

                // Comparing against the adapter count means images added or removed during the
                // chain change where it stops.
                if (uploadIndex < imageAdapter.getItemCount()) {
                    imageUrls.append(";");
                    File uploadFile = (File) imageAdapter.getData().get(uploadIndex);
                    uploadImage(uploadFile);
                } else {
                    // The report is sent with the text and reason as they stand when the last
                    // upload finishes.
                    String contentText = contentEdit.getText().toString();
                    ReportReasonBean reason = reasonAdapter.getData().get(selectedReasonIndex);
                    UserInfoRequest.addExpose(contentText, imageUrls.toString(), reason.getId(), userId, new UploadCallback(ReportDialog.this));
                }
            }
        };
        String url = d_2.n(new StringBuilder(), "/center-client/center/upload/exposeUpload");
        RequestParam params = new RequestParam(url);

        // One timestamp is reused for both the X-Timestamp header and the signature, so the two
        // always match.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String appVersion = AppUtils.getVersionName();
        String channel = String.valueOf(AppConstants.CHANNEL);
        String udid = DeviceUtils.getUdid(CommonApp.context);

        params.addHeader("os", "" + channel);
        params.addHeader("X-UDID", udid);
        params.addHeader("X-Timestamp", timestamp);
        params.addHeader("versionTag", "Y");
        BaseInfo baseInfo = SessionState.userInfo;
        params.addHeader("X-Language", "YN");

        // The signature input is the device id, a fixed string and the timestamp, in that order,
        // passed through MoneyFormatUtils.sign.
        String sign = DeviceUtils.getUdid(CommonApp.context) + "SIGN_SALT_PLACEHOLDER" + timestamp;
        params.addHeader("X-Sign", MoneyFormatUtils.sign(sign));
        params.addHeader("X-AppVersion", appVersion);

        UserManager.getInstance();
        User user = UserManager.getUser();
        // The user id header is added only for a logged-in user with a positive uid.
        if (user != null && user.getUid() > 0) {
            params.addHeader("X-U", String.valueOf(user.getUid()));
        }

        String storeName = "userinfo";
        String token = CacheStore.getStore(storeName).getString("token", "");

        // The Authorization header is sent only when a token is stored, prefixed with "HSBox ".
        if (!StringUtils.isEmpty(token)) {
            String authHeader = "Authorization";
            params.addHeader(authHeader, "HSBox " + token);
        }

        String testFlagHeader = "TEST-FLAG";
        params.addHeader(testFlagHeader, SharedConstants.ZERO.toString());

        params.put("file", file);

        new Handler().postDelayed(new z_2(22, params, callback), (long) 2000);
    }

}
