package com.soldelia.yuncc.ui.update;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.soldelia.ycc.R;
import com.galrito.base.BaseActivity;

/**
 * Update prompt for the ApkUpdate in extra "apkUpdate"; a forced update cannot be put off.
 */
public class UpdateActivity extends BaseActivity {

    private ApkUpdate apkUpdate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    protected void processLogic() {
        // The extra must be present, because every line below and onBackPressed read apkUpdate.
        apkUpdate = (ApkUpdate) getIntent().getSerializableExtra("apkUpdate");
        ((TextView) findViewById(R.id.tv_version)).setText("新版本：" + apkUpdate.getVersionNo());
        ((TextView) findViewById(R.id.tv_remark)).setText(apkUpdate.getRemark());
        findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the URL to whatever app handles ACTION_VIEW for it; this screen stays
                // open.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUpdate.getApk())));
            }
        });
        View later = findViewById(R.id.tv_later);
        if (apkUpdate.isForceUpdate()) {
            // Only this button and back lead out without updating, and back is blocked too (see
            // onBackPressed).
            later.setVisibility(View.GONE);
        }
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A forced update swallows back, so updating is the only way forward.
        if (!apkUpdate.isForceUpdate()) {
            super.onBackPressed();
        }
    }
}
