/*
 * Stores and reads back encrypted string values in two places: a named preference file through
 * PreferenceStore, and a JSON object held in a system property with a copy written to
 * ".SystemConfig" on external storage. Each write encrypts the plain text with SecureCodec's
 * default key, and each read decrypts with that same key. The two property-based methods lock on
 * the class, so a read cannot interleave with the read-modify-write of the JSON. Every failure is
 * swallowed: writes silently do nothing and reads return null.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ExternalStorage;
import unnamed.PreferenceStore;
import unnamed.SecureCodec;
import unnamed.SystemConfigStore;
import unnamed.TextUtil;

public class a {

    public static void a(Context context, String fileName, String key, String plainText) {
        // An empty file name or key, or a null context, skips the write without any error.
        if (TextUtil.isEmpty(fileName) || TextUtil.isEmpty(key) || context == null) {
            return;
        }
        try {
            String cipherText = SecureCodec.encrypt(SecureCodec.defaultKey(), plainText);
            Map<String, String> localHashMap = new HashMap<>();
            localHashMap.put(key, cipherText);
            PreferenceStore.putAll(context, fileName, localHashMap);
        } catch (Throwable localThrowable) {
        }
    }

    public static String a(Context context, String fileName, String key) {
        String localObject = null;
        if (context != null && !TextUtil.isEmpty(fileName) && !TextUtil.isEmpty(key)) {
            try {
                // With "" as the default, a missing key and an empty stored value both return null
                // instead of being decrypted.
                String stored = PreferenceStore.getString(context, fileName, key, "");
                if (TextUtil.isEmpty(stored)) {
                    return null;
                }
                // If decryption throws, the catch leaves the result null.
                localObject = SecureCodec.decrypt(SecureCodec.defaultKey(), stored);
            } catch (Throwable e) {
            }
        }
        return localObject;
    }

    public static void a(String propertyName, String key, String plainText) {
        synchronized (a.class) {
            if (TextUtil.isEmpty(propertyName) || TextUtil.isEmpty(key)) {
                return;
            }
            try {
                // The current JSON is read first so the new key is merged into the existing
                // entries rather than replacing them.
                String json = SystemConfigStore.readConfigValue(propertyName);
                JSONObject jsonObject = new JSONObject();
                if (TextUtil.isNotEmpty(json)) {
                    try {
                        // Malformed JSON falls back to an empty object, so for a stored "abc" only
                        // {key: cipher} is written and earlier entries are lost.
                        jsonObject = new JSONObject(json);
                    } catch (Exception e) {
                        jsonObject = new JSONObject();
                    }
                }
                jsonObject.put(key, SecureCodec.encrypt(SecureCodec.defaultKey(), plainText));
                json = jsonObject.toString();
                // The updated JSON is written back to the system property and its
                // external ".SystemConfig" copy.
                try {
                    // A failure here is ignored so that the external copy is still attempted.
                    System.setProperty(propertyName, json);
                } catch (Throwable e) {
                }
                if (ExternalStorage.isAvailable()) {
                    String relativePath = ".SystemConfig" + File.separator + propertyName;
                    try {
                        if (ExternalStorage.isAvailable()) {
                            // For propertyName "p" the copy goes to the external storage root
                            // under .SystemConfig/p.
                            File file = new File(Environment.getExternalStorageDirectory(), relativePath);
                            File parent = file.getParentFile();
                            if (parent != null && !parent.exists()) {
                                parent.mkdirs();
                            }
                            // Opening with append set to false overwrites the whole file with the
                            // merged JSON.
                            FileWriter writer = new FileWriter(file, false);
                            try {
                                writer.write(json);
                            } finally {
                                writer.close();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Throwable localThrowable) {
            }
        }
    }

    public static String a(String propertyName, String key) {
        synchronized (a.class) {
            if (TextUtil.isEmpty(propertyName) || TextUtil.isEmpty(key)) {
                return null;
            }
            try {
                String json = SystemConfigStore.readConfigValue(propertyName);
                if (TextUtil.isEmpty(json)) {
                    return null;
                }
                // getString throws when the key is absent, and the catch below turns that into
                // null.
                String value = new JSONObject(json).getString(key);
                if (TextUtil.isEmpty(value)) {
                    return null;
                }
                return SecureCodec.decrypt(SecureCodec.defaultKey(), value);
            } catch (Throwable e) {
                return null;
            }
        }
    }
}
