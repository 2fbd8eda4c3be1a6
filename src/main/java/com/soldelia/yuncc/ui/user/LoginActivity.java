/*
 * Runs the sign-in screen. On setup it asks for a fixed set of runtime permissions under request
 * code 10001. Refusals are met with dialogs that either ask again or send the user to system
 * settings. On return from settings it rechecks the permissions and offers a retry or ends the
 * process. Login checks phone and password, posts them with the device token to Login/Login,
 * stores the returned driver fields through Utils and replaces this screen with MainActivity.
 * Pressing back twice within 1.5 seconds finishes every tracked activity.
 */
package com.soldelia.yuncc.ui.user;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_CALL_LOG;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_CALL_LOG;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldelia.ycc.R;
import com.soldelia.yuncc.MainActivity;
import com.soldelia.yuncc.bean.LoginBean;
import com.soldelia.yuncc.net.HttpDialogCallBack;
import com.soldelia.yuncc.util.Utils;
import com.galrito.base.BaseActivity;
import com.galrito.base.BaseApplication;
import com.galrito.utils.ActivityManagerUtils;
import com.galrito.utils.KeyboardUtils;
import com.galrito.utils.PermissionsNameHelp;
import com.galrito.utils.RegexUtils;
import com.galrito.utils.ToastUtils;
import com.galrito.view.MyDialog;
import com.galrito.widge.ClearEditText;
import com.zhouyou.http.EasyHttp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.phoneEditText)
    ClearEditText phoneEditText;
    @BindView(R.id.sign_et)
    ClearEditText signEt;
    @BindView(R.id.loginTv)
    TextView loginTv;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_login;
    }

    /**
     * Nine permissions, requested together at startup and rechecked after settings. On Android 10
     * a copy with background location added is requested instead, but the recheck in
     * onActivityResult still uses this base list.
     */
    String[] pers = new String[]{
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE,
            READ_PHONE_STATE,
            ACCESS_FINE_LOCATION,
            ACCESS_COARSE_LOCATION,
            READ_CALL_LOG,
            WRITE_CALL_LOG,
            CAMERA,
            RECORD_AUDIO
    };

    /**
     * Left empty, so whatever the base class does at this hook does not run for this screen.
     */
    @Override
    protected void addActivity() {
    }

    @Override
    protected void processLogic() {
        ButterKnife.bind(this);

        // Background location is a separate permission from Android 10 (Q) on, and only Android 10
        // takes it in the same request as the foreground location. Other versions get the base list.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            List<String> list = new ArrayList<>(Arrays.asList(pers));
            list.add(ACCESS_BACKGROUND_LOCATION);
            String[] perStrings = new String[list.size()];
            list.toArray(perStrings);
            // Request code 10001 matches the @AfterPermissionGranted method and the re-requests
            // below, so every path reports back into the same handlers.
            requestPermission(10001, perStrings);
        } else {
            requestPermission(10001, pers);
        }


    }

    @OnClick({R.id.forget, R.id.loginTv, R.id.zhuce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget:
                startActivity(new Intent(this, PasswordActivity.class));
                break;
            case R.id.loginTv:
                login();
                break;
            case R.id.zhuce:
                startActivity(new Intent(this, ResisterActivity.class));
                break;
        }
    }


    public void main() {


    }

    /**
     * Called with the refused subset of the request. If any of them was refused with "don't ask
     * again", only system settings can grant it, so the settings dialog is shown; otherwise a
     * non-cancelable dialog lets the user ask again or decline.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        String permissionsMulti = PermissionsNameHelp.getPermissionsMulti(perms);
        // 当拒绝了授予权限中的任意一个权限(包括"不再询问")后
        // 第一种：用AppSettingsDialog.Builder，回调是onActivityResult
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale(permissionsMulti)
                    .setNegativeButton("暂不")
                    .setPositiveButton("设置")
                    .setThemeResId(R.style.AlertDialogTheme)
                    .build()
                    .show();
            return;
        }
        // Copies the refused list into the array form the framework request call needs.
        String[] needPer = new String[perms.size()];
        for (int i = 0; i < perms.size(); i++) {
            needPer[i] = String.valueOf(perms.get(i));
        }

        // 第二种直接申请
        new AlertDialog.Builder(getIviewContext(), R.style.AlertDialogTheme)
                .setCancelable(false)
                .setTitle("权限申请")
                .setMessage(permissionsMulti)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Asks again for only the refused permissions, under the same code, so a
                        // later grant or refusal lands in the same callbacks.
                        LoginActivity.this.requestPermissions(needPer, 10001);
                    }
                })
                .setNegativeButton("暂不", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining feeds the same recheck as returning from settings, so while
                        // permissions are still missing the user reaches the exit prompt below.
                        onActivityResult(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE, 1005, null);
                    }
                })
                .show();
    }

    /**
     * EasyPermissions calls this once all permissions of request 10001 are granted.
     */
    @AfterPermissionGranted(10001)
    private void hasPer() {
        main();
    }

    private AlertDialog notificationDialog;

    @Override
    protected void onResume() {
        super.onResume();
        if (notificationDialog != null && notificationDialog.isShowing()) {
            notificationDialog.dismiss();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // A null result is treated as every permission granted; otherwise the array holds the
            // ones still missing, which the dialog names.
            String[] perss = hasPermissions(this, pers);
            if (perss == null) {
                // 在设置界面设置了权限
                main();
            } else {
                String permissionsMulti = PermissionsNameHelp.getPermissionsMulti(perss);
                MyDialog myDialog = new MyDialog(this, permissionsMulti + "将会关闭应用程序,确定不开启吗?") {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onLeft() {
                        super.onLeft();
                        List<String> perms = Arrays.asList(perss);
                        if (EasyPermissions.somePermissionPermanentlyDenied(LoginActivity.this, perms)) {
                            String permissionsMulti = PermissionsNameHelp.getPermissionsMulti(perms);
                            new AppSettingsDialog.Builder(LoginActivity.this)
                                    .setTitle("权限申请")
                                    .setRationale(permissionsMulti)
                                    .setNegativeButton("暂不")
                                    .setPositiveButton("设置")
                                    .build()
                                    .show();
                            return;
                        }
                        requestPermissions(perss, 10001);
                    }

                    @Override
                    public void onRight() {
                        super.onRight();
                        finish();
                        android.os.Process.killProcess(android.os.Process.myPid());    //获取PID
                        System.exit(0);   //常规java、c#的标准退出法，返回值为0代表正常退出
                    }
                };
                myDialog.setCancelable(false);
                myDialog.show();

            }


        }
    }

// ----------------------- 重写退出程序方式 ----------------------------

    private boolean exitApp = false;
    private Toast exitToast;
    /**
     * Clears the double-back flag after a delay. It holds the activity through a weak reference,
     * so a message still pending when the screen is finished does not keep it in memory.
     */
    private static class ExitAppHandler extends Handler {

        // 创建弱引用
        private WeakReference<LoginActivity> reference;

        public ExitAppHandler(LoginActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {

                // 超时后重置退出标志
                LoginActivity activity = reference.get();
                if (activity != null) {
                    activity.exitApp = false;
                }
            }
        }
    }


    /**
     * The first press sets exitApp, shows a hint and schedules message 1 for 1500 ms later to
     * clear the flag. A second press before then cancels the hint, finishes all tracked activities
     * and exits. For example, presses at 0 s and 1 s exit, while presses at 0 s and 2 s only show
     * the hint again.
     */
    @Override
    public void onBackPressed() {
        if (exitApp) {
            if (exitToast != null) {
                exitToast.cancel();
            }
            ActivityManagerUtils.getActivityManager().finishAllActivity();
            super.onBackPressed();
        } else {
            exitApp = true;
            exitToast = Toast.makeText(this, "在按一次退出", Toast.LENGTH_SHORT);
            exitToast.show();
            new ExitAppHandler(this).sendEmptyMessageDelayed(1, 1500);
        }
    }

    /**
     * The phone is trimmed but the password is sent as typed, so spaces in it count. Checks run in
     * order and stop at the first failure: phone present, phone matches the exact mobile pattern,
     * password present.
     */
    public void login() {
        String phone = phoneEditText.getText().toString().trim();
        String pwd = signEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            showToast("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("mphone", phone);
        map.put("pwd", pwd);
        // The device token held by the application is sent along with the credentials.
        map.put("tokens", BaseApplication.DeviceToken);


        EasyHttp.post("Login/Login")
                .params(map)
                .execute(new HttpDialogCallBack<LoginBean>(this) {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        // Stores the driver's phone, token, id (as text) and work state before the
                        // main screen is opened.
                        Utils.setUserPhone(loginBean.getDriver().getMphone());
                        showToast("登录成功");
                        KeyboardUtils.hideSoftInput(LoginActivity.this);
                        Utils.setToken(loginBean.getDriver().getToken());
                        Utils.setAccountId(loginBean.getDriver().getId() + "");
                        Utils.setWorkState(loginBean.getDriver().getWork());

                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Finishing removes the login screen from the back stack, so back from
                        // MainActivity does not return here.
                        finish();

                    }
                });


    }
}
