/*
 * Lets the signed-in user change avatar, sex, password, nickname and signature. onCreate wires the
 * rows to onClick and posts a password-state request whose reply goes to PasswordStatusCallback.
 * onResume calls refreshUserView, which copies the current User into the views and into the user
 * field that onClick reads. An avatar change passes through the permission check, showPhotoDialog
 * and the picker's AvatarPickCallback. uploadAvatar sends photoUri and passes the returned URL to
 * updateUserInfo, which also handles sex changes. Nickname and signature are edited in separate
 * activities and show up on the next resume.
 */
package com.live.fox.ui.mine.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.live.fox.manager.UserManager;
import app.config.AppConstants;
import app.config.SessionState;
import app.live.callbacks.SharedConstants;
import app.http.RequestHelper;
import app.http.UserInfoRequest;
import app.dispatch2.DispatchTask;
import upload.FilePathCallback;
import app.util.ApiConfig;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.CommonApp;
import com.live.fox.common.DialogClickListener;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.data.entity.MessageEvent;
import com.live.fox.data.entity.UploadUserIconBean;
import com.live.fox.data.entity.User;
import com.live.fox.data.network.okhttp.RequestParam;
import com.live.fox.ui.dialog.ActionSheetDialog;
import com.live.fox.ui.login.LoginActivity;
import com.live.fox.ui.login.LoginPageType;
import com.live.fox.utils.AppUtils;
import com.live.fox.utils.CacheStore;
import com.live.fox.utils.DeviceUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.MoneyFormatUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.StatusBarUtils2;
import com.live.fox.utils.StringUtils;
import com.live.fox.utils.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import transform.CircleCropTransformation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import live.kotlin.code.ui.dialog.SelectPhotoDialogFragment;

public class EditUserInfoActivity extends BaseHeadActivity {
    public static final int REQUEST_DEFAULT = 0;
    public User user;
    public String phone;
    public ImageView avatarView;
    public TextView nameView;
    public TextView sexView;
    public TextView modifyPasswordView;
    public LinearLayout passwordLayout;
    /**
     * While this is empty, a tap on the password row starts nothing. succ opens the SetPwd page
     * and err opens the ResetPwd page.
     */
    public String passwordState = "";//密码状态，取值 succ 或 err
    public TextView signatureView;
    public com.live.fox.ui.dialog.LoadingDialog progressDialog;
    /**
     * Source of the avatar upload. uploadAvatar returns at once while this is null and otherwise
     * reads its path as a local file.
     */
    public Uri photoUri;
    public String avatarUrl;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edituserinfo_activity);
        // Clearing FLAG_SECURE lets this window appear in screenshots and on non-secure displays.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        if (getIntent() != null){
            phone = getIntent().getStringExtra("phone");
        }
        StatusBarUtils.init(this);
        StatusBarUtils2.setDarkMode(this,false);
        setTitleAndPadStatusBar(getString(R.string.modifyPersonalMessage),true);
        avatarView = (ImageView) findViewById(R.id.iv_head);
        nameView = (TextView) findViewById(R.id.tv_name);
        sexView = (TextView) findViewById(R.id.tv_sex);
        passwordLayout = (LinearLayout) findViewById(R.id.layout_password);
        signatureView = (TextView) findViewById(R.id.tv_qianming);
        modifyPasswordView = (TextView) findViewById(R.id.modifyPs);
        avatarView.setOnClickListener(this);
        findViewById(R.id.rl_name).setOnClickListener(this);
        findViewById(R.id.rl_sex).setOnClickListener(this);
        findViewById(R.id.rl_qianming).setOnClickListener(this);
        findViewById(R.id.layout_password).setOnClickListener(this);
        PasswordStatusCallback callback = new PasswordStatusCallback(this);
        RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), "/center-client/sys/user/determine/pwd"),RequestHelper.buildParams(), callback);
    }

    public final void updateUserInfo(String avatarUrl, int sex, int event) {
        User user = UserManager.getCurrentUser();
        final String avatar = StringUtils.isEmpty(avatarUrl) ? avatarUrl : avatarUrl.replace("http:", "https:");
        UserInfoRequest.modifyUserInfo(
                event,
                event == 3 ? sex : avatar,
                new JsonCallback() {
                    @Override
                    public void onSuccess(final int code, String msg, Object data) {
                        String result = (String) data;
                        if (!StringUtils.isEmpty(result)) {
                            LogUtils2.debug("modifyUserInfo result : " + result);
                        }
                        hideLoading();
                        if (code == 0) {
                            if (!StringUtils.isEmpty(avatar)) {
                                user.setAvatar(avatar);
                            }
                            if (sex >= 0) {
                                final int userSex = sex;
                                UserManager.getCurrentUser().setSex(userSex);
                            }
                            refreshUserView();
                            showToastTip(true, getString(R.string.modifySuccess));
                        } else {
                            showToastTip(false, msg);
                        }
                    }
                }
        );
        // This is posted after modifyUserInfo returns and outside the callback, so listeners
        // receive event 1000 whatever the response code.
        EventBus.getDefault().post(new MessageEvent(1000));
    }

    @Override
    public void onClick(View v) {
        if (ApiConfig.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_head) {//更换头像
            int currentapiVersion = Build.VERSION.SDK_INT;
            boolean hasPermission = true;
            // Below API 23 permissions are granted at install, so hasPermission stays true and the
            // dialog opens directly.
            if (currentapiVersion >= Build.VERSION_CODES.M) {
                List<String> permissions = new ArrayList<>();
                // From API 33, pictures are read with READ_MEDIA_IMAGES instead of the storage
                // permissions. For example, on API 30 with write granted but read denied, only
                // READ_EXTERNAL_STORAGE is requested.
                if (currentapiVersion < 33) {
                    int write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (write != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    int read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (read != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                } else {
                    int read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                    if (read != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                    }
                }
                // Only the missing permissions are requested, and the picker then waits for
                // onRequestPermissionsResult.
                if (permissions.size() != 0) {
                    ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), REQUEST_PERMISSION_PIC);
                    hasPermission = false;
                }
            }
            if (hasPermission) {
                showPhotoDialog();
            }
        }else if (id == R.id.rl_name) {//修改昵称
            // user is the copy set by the last refreshUserView, which onResume runs before any tap
            // can arrive.
            String currentname = user.getNickname();
            Intent intent = new Intent(this, EditorNameActivity.class);
            AppConstants.fullscreen = true;
            intent.putExtra("name", currentname);
            startActivity(intent);
        } else if (id == R.id.rl_sex) {//修改性别
            final String sex[] = {getString(R.string.boy), getString(R.string.girl)};
            ActionSheetDialog dialog = new ActionSheetDialog(this, 1);
            dialog.setItems(sex);
            dialog.setEventListener(new ActionSheetDialog.ActionSheetListener() {
                @Override
                public void onItemSelected(ActionSheetDialog dialog, ActionSheetDialog.ActionSheetItem actionSheet, int which) {
                    // Sex is sent as which + 1, so which 0 gives 1 (shown as boy) and which 1
                    // gives 2 (shown as girl). The current avatar is passed too, so on success it
                    // is stored back in its https form.
                    updateUserInfo(user.getAvatar(), which + 1, 3);
                }

                @Override
                public void onCancel(ActionSheetDialog dialog) {

                }
            });
            dialog.show();
        } else if (id == R.id.rl_qianming) {//修改个性签名
            String signature = user.getSignature();
            Intent intent = new Intent(this, EditorMarkActivity.class);
            AppConstants.fullscreen = true;
            intent.putExtra("mark", signature);
            startActivity(intent);
        } else if (id == R.id.layout_password) {//跳转到密码界面
            // Both branches open LoginActivity on page 0 with the phone from the starting Intent;
            // only the page type differs.
            if ("succ".equals(passwordState)) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("pageType", LoginPageType.SetPwd);
                intent.putExtra("phone", phone);
                intent.putExtra("pageNum", 0);
                AppConstants.fullscreen = true;
                startActivity(intent);
            } else if ("err".equals(passwordState)) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("pageType", LoginPageType.ResetPwd);
                intent.putExtra("phone", phone);
                intent.putExtra("pageNum", 0);
                AppConstants.fullscreen = true;
                startActivity(intent);
            }


        }
    }

    /**
     * Equals 4096 and identifies the photo-permission request in onRequestPermissionsResult.
     */
    private final static int REQUEST_PERMISSION_PIC = 0x1 << 12;
    /**
     * Reset to 0 after every photo-permission result, so a count from one request never carries
     * into the next.
     */
    public int permissionGrantCount = 0;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_PIC) {
            // Counts granted entries. If the request is interrupted and both arrays arrive empty,
            // the photo dialog does not open.
            for (int permissionResult : grantResults) {
                if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                    permissionGrantCount++;
                }
            }
            // For example, if two permissions are asked and one is granted, the count of 1 does
            // not match the length of 2, so the refusal dialog is shown instead of the picker.
            if (grantResults.length > 0 && permissionGrantCount == permissions.length) {
                showPhotoDialog();
            } else {
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.permissionRefusePic))
                        .setPositiveButton(getString(R.string.see), new DialogClickListener(3))
                        .show();
            }
            permissionGrantCount = 0;
        }

    }

    public final void showPhotoDialog() {
        SelectPhotoDialogFragment selectPhotoDialogFragment = new SelectPhotoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_register", false);
        selectPhotoDialogFragment.setArguments(bundle);
        // The picker's result goes to an AvatarPickCallback that holds this activity.
        selectPhotoDialogFragment.resultCallback = new AvatarPickCallback(this);
        selectPhotoDialogFragment.show(getSupportFragmentManager(), "select");
        new Thread(new androidx.activity.i_2(this, 26)).start();
    }

    /**
     * 刷新界面
     */
    public final void refreshUserView() {
        // This is the only assignment of the user field. A null user leaves every view as it was.
        user = UserManager.getCurrentUser();
        if (user != null) {
            String avatarUrl = user.getAvatar();
            @ColorInt int placeColor = ContextCompat.getColor(this, R.color.back_9797);
            float density = this.getResources().getDisplayMetrics().density;
            ImageLoader.load(this, avatarUrl, R.color.transparent, R.drawable.img_default, true, avatarView,
                    new CircleCropTransformation((int) (1 * density + 0.5f), placeColor));
            nameView.setText(user.getNickname());
            // Sex 0 or below shows unknown, 1 shows boy, and any other positive value shows girl.
            if (user.getSex() <= 0) {
                sexView.setText(getString(R.string.unknownSex));
            } else {
                sexView.setText(getString(user.getSex() == 1 ? R.string.boy : R.string.girl));
            }
            signatureView.setText(StringUtils.isEmpty(user.getSignature()) ? "" : user.getSignature());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to this screen, so values changed while away from it are shown.
        refreshUserView();
    }

    public final void uploadAvatar() {
        if (photoUri == null) {
            return;
        }
        // photoUri.getPath() is used as a file-system path, so the Uri has to point at a local
        // file.
        File file = new File(photoUri.getPath());
        progressDialog = showLoadingDialog(getString(R.string.pictureUploading), false, true);
        // Both outcomes close the loading state through hideLoading and progressDialog.dismiss().
        FilePathCallback filePathCallback = new FilePathCallback() {
            @Override
            public final void onError(String errorMsg) {
                super.onError(errorMsg);
                hideLoading();
                progressDialog.dismiss();
            }

            @Override
            public final void onResult(int code, String msg, Object content) {
                UploadUserIconBean uploadUserIconBean = (UploadUserIconBean) content;
                hideLoading();
                progressDialog.dismiss();
                if (code != 0) {
                    ToastUtils.show(msg);
                } else {
                    avatarUrl = uploadUserIconBean.getFilePath();
                    if (!avatarUrl.startsWith("http")) {
                        avatarUrl = "https://" + avatarUrl;
                    }
                    runOnUiThread(new UiRunnable(EditUserInfoActivity.this, 1));
                    // user here is the activity field, not the local declared further down, so the
                    // sex from the last refresh goes along with event 1, which sends the avatar.
                    updateUserInfo(avatarUrl, user.getSex(), 1);
                }

            }

        };
        String url = android.support.v4.media.d_2.n(new StringBuilder(), "/center-client/center/upload/userIcon");
        RequestParam requestParam = new RequestParam(url);
        // One millisecond timestamp feeds both X-Timestamp and the signature, so the two headers
        // match within each request.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signature is MoneyFormatUtils.encrypt over the device id, a fixed string and the
        // timestamp, joined in that order.
        String secret = MoneyFormatUtils.encrypt(DeviceUtils.getDeviceId(CommonApp.appContext) + "SIGN_SALT_PLACEHOLDER" + timestamp);
        requestParam.addHeader("os", AppConstants.CHANNEL + "");
        requestParam.addHeader("X-UDID", DeviceUtils.getDeviceId(CommonApp.appContext));
        requestParam.addHeader("X-Timestamp", timestamp);
        requestParam.addHeader("Content-Type", "multipart/form-data");
        requestParam.addHeader("versionTag", "Y");
        BaseInfo baseInfo = SessionState.userInfo;
        requestParam.addHeader("X-Language", "YN");
        requestParam.addHeader("X-Sign", secret);
        requestParam.addHeader("X-AppVersion", AppUtils.getVersionName());
        UserManager.getInstance();
        User user = UserManager.getUser();
        // X-U is only sent for a uid above 0, and Authorization only when a token is cached, with
        // the HSBox prefix.
        if (user != null && user.getUid() > 0) {
            requestParam.addHeader("X-U", String.valueOf(user.getUid()));
        }
        String token = CacheStore.getInstance("userinfo").getString("token", "");
        if (!StringUtils.isEmpty(token)) {
            requestParam.addHeader("Authorization", "HSBox " + token);
        }
        requestParam.addHeader("TEST-FLAG", SharedConstants.ZERO.toString());
        requestParam.put("file", file);
        // new Handler() binds to the calling thread's Looper. The upload is handed to DispatchTask
        // after 2 s and reports back through filePathCallback, and a second task holding the file
        // runs after 15 s.
        new Handler().postDelayed(new DispatchTask(1, requestParam, filePathCallback),2000);
        new Handler().postDelayed(new androidx.activity.b_2(file, 23),15000);
    }
}
