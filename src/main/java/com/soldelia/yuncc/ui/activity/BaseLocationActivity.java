package com.soldelia.yuncc.ui.activity;

import com.galrito.base.BaseActivity;

/**
 * Base of the screens that show an order's places (NowOrderDatailActivity).
 */
public abstract class BaseLocationActivity extends BaseActivity {
}
