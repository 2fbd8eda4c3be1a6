package com.soldelia.yuncc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galrito.utils.AppUtils;
import com.soldelia.yuncc.ui.user.LoginActivity;

/**
 * The logged-in driver kept in SharedPreferences: token, phone, account id and work state
 * (0 = working, 1 = resting).
 */
public class Utils {

    private static SharedPreferences sp() {
        // Every key of the logged-in driver lives in this one private file.
        return AppUtils.getApp().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return sp().getString("token", "");
    }

    public static void setToken(String token) {
        sp().edit().putString("token", token).apply();
    }

    public static void setUserPhone(String phone) {
        sp().edit().putString("phone", phone).apply();
    }

    public static String getAccountId() {
        return sp().getString("account_id", "");
    }

    public static void setAccountId(String id) {
        sp().edit().putString("account_id", id).apply();
    }

    public static int getWorkState() {
        // Until a state is saved, the driver counts as resting (1).
        return sp().getInt("work", 1);
    }

    public static void setWorkState(int work) {
        sp().edit().putInt("work", work).apply();
    }

    public static boolean checkLogin() {
        // Logged in means only that a non-empty token is stored.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Same as checkLogin(), and opens the login screen when logged out.
     */
    public static boolean checkLogin(Context context) {
        if (checkLogin()) return true;
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity requires NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    public static void clearUserData() {
        // Clears every key, so the token is gone and the work state falls back to resting.
        sp().edit().clear().apply();
    }
}
