// Stand-in for RxImagePicker (not served): create() gives a proxy of the picker interface whose methods open
// Android's own image picker (ACTION_GET_CONTENT, image/*) from a headless fragment and emit Result(uri).
package com.qingmei2.rximagepicker.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qingmei2.rximagepicker.entity.Result;

import java.lang.reflect.Proxy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public final class RxImagePicker {

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> cls) {
        // Every method opens the gallery, whatever its annotation or extra arguments;
        // RxImagePicker's choose the source from them.
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, (proxy, method, args) ->
                Observable.<Result>create(emitter -> {
                    PickerFragment fragment = new PickerFragment();
                    fragment.emitter = emitter;
                    ((FragmentActivity) args[0]).getSupportFragmentManager().beginTransaction()
                            .add(fragment, "RxImagePicker").commitAllowingStateLoss();
                }));
    }

    public static class PickerFragment extends Fragment {
        ObservableEmitter<Result> emitter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (emitter != null) {
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    emitter.onNext(new Result(data.getData()));
                }
                emitter.onComplete();
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
