package com.galrito.utils;

import android.Manifest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Chinese names of runtime permissions, for the prompts that ask for them.
 */
public class PermissionsNameHelp {
    /**
     * Permissions in one group share a name, so the set in getPermissionsMulti lists that name
     * once.
     */
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        NAMES.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位");
        NAMES.put(Manifest.permission.ACCESS_COARSE_LOCATION, "定位");
        NAMES.put(Manifest.permission.ACCESS_BACKGROUND_LOCATION, "后台定位");
        NAMES.put(Manifest.permission.CAMERA, "相机");
        NAMES.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储");
        NAMES.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");
        NAMES.put(Manifest.permission.READ_PHONE_STATE, "电话");
        NAMES.put(Manifest.permission.READ_CALL_LOG, "通话记录");
        NAMES.put(Manifest.permission.WRITE_CALL_LOG, "通话记录");
        NAMES.put(Manifest.permission.RECORD_AUDIO, "麦克风");
    }

    /** The distinct names joined, e.g. "存储、电话、定位权限". */
    public static String getPermissionsMulti(List<String> perms) {
        // Keeps first-seen order and drops repeats. For example, [FINE_LOCATION, COARSE_LOCATION,
        // CAMERA] gives "定位、相机权限". A permission not in NAMES appears under its raw name.
        Set<String> names = new LinkedHashSet<>();
        for (String perm : perms) {
            String name = NAMES.get(perm);
            names.add(name != null ? name : perm);
        }
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            sb.append(sb.length() == 0 ? "" : "、").append(name);
        }
        // An empty list gives just "权限".
        return sb.append("权限").toString();
    }

    public static String getPermissionsMulti(String[] perms) {
        return getPermissionsMulti(Arrays.asList(perms));
    }
}
