/*
 * Custom pull-to-refresh header that inflates header_loading into itself and drives a Lottie
 * animation from the refresh layout's callbacks. The animation plays when the layout starts its
 * refresh animator and is cancelled when the refresh finishes. onFinish returns 0, so the header
 * springs back with no delay. The drag, release, color and state callbacks are left empty, so pull
 * progress does not change the view. Horizontal drag is declared unsupported, and the Translate
 * style moves the header with the content. The constructor runs initView, which assigns
 * mAnimationView before any callback can use it.
 */
package com.soldelia.yuncc.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.soldelia.ycc.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MyHeader extends LinearLayout implements RefreshHeader {
    /**
     * Assigned once in initView during construction; every play, cancel and swap goes through it,
     * so findViewById must find loading_lottie in header_loading or these calls fail.
     */
    LottieAnimationView mAnimationView;
    public MyHeader(Context context) {
        super(context);
        //初始化布局
        initView(context);
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        // Starting here ties the loop to the refresh itself rather than to the pull distance,
        // which onMoving ignores.
        mAnimationView.playAnimation();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Pairs with playAnimation in onStartAnimator; the success flag is ignored, so failed and
        // successful refreshes end the same way.
        mAnimationView.cancelAnimation();
        return 0;//延迟毫秒之后再弹回
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    @NonNull
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }


    /**
     * 初始化
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches header_loading to the header and returns this
        // LinearLayout, so the lookup below searches the new children.
        View view = inflater.inflate(R.layout.header_loading, this);
        mAnimationView = view.findViewById(R.id.loading_lottie);
    }

    public void setAnimationViewJson(String url){
        // Lottie's String overload loads the named animation JSON from the app assets and replaces
        // the current one, so call it before a refresh starts.
        mAnimationView.setAnimation(url);
    }

    public void setAnimationViewJson(Animation animation){
        // This overload takes an android.view.animation.Animation and reaches View.setAnimation,
        // which schedules a view transform instead of changing the Lottie composition.
        mAnimationView.setAnimation(animation);
    }

}
