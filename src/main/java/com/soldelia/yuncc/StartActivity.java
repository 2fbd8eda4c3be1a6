package com.soldelia.yuncc;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.soldelia.yuncc.ui.user.LoginActivity;
import com.soldelia.yuncc.util.Utils;

/**
 * Launcher: opens the home screen when logged in, the login screen otherwise.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen has no layout. finish takes it off the back stack, so Back from the next
        // screen does not return here.
        startActivity(new Intent(this, Utils.checkLogin() ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
