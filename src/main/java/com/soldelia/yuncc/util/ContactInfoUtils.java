/*
 * Reads every phone-number row from the contacts provider and turns each one into a NumberRecord
 * holding the text "name,number". The query needs the contacts read permission, and the cursor is
 * consumed in one pass and then closed.
 */
package com.soldelia.yuncc.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import com.galrito.bean.NumberRecord;

import java.util.ArrayList;
import java.util.List;

public class ContactInfoUtils {
    private ContactInfoUtils() {
    }

    /**
     * Returns a raw List whose elements are NumberRecord, and a null cursor gives an empty list.
     * Each row is one number, so a contact with two numbers yields two entries.
     */
    public static List loadContactInfo(Context context) {
        // 查询电话号码表，只取需要的列
        ContentResolver resolver = context.getContentResolver();
        // No selection and no sort order, so all phone rows come back in the provider's default
        // order.
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                },
                null,
                null,
                null);
        List<NumberRecord> list = new ArrayList<>();
        while (cursor != null && cursor.moveToNext()) {
            // 获取联系人姓名
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

            // 获取联系人电话号码
            String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            Log.i("tongxun", "获取的通讯录是： " + name + "\n number : " + phone);
            StringBuilder stringBuilder = new StringBuilder();
            // Only the name gets a placeholder; a null number is appended as the text null, so a
            // contact named Ann with no number becomes "Ann,null".
            if (name == null) {
                name = "未知";
            }

            stringBuilder.append(name).append("," + phone);
            list.add(new NumberRecord(stringBuilder.toString()));
        }
        if (cursor != null)
            cursor.close();
        return list;
    }

}
