/*
 * Keeps a set of string ids in the default SharedPreferences under one key. addRepeat adds an id
 * to a copy and commits it, getRepeatSet returns an empty set when nothing is stored, and
 * clearRepeats stores null under the key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

public class SelfChatRepeatStore {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public SelfChatRepeatStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    public void addRepeat(String id) {
        // 复制一份，直接修改SharedPreferences返回的集合不会被可靠保存
        Set<String> set = new HashSet<String>(getRepeatSet());
        set.add(id);
        editor.putStringSet("self_chat_repeat", set);
        // commit writes synchronously, so the calling thread waits for the write.
        editor.commit();
    }

    public Set<String> getRepeatSet() {
        Set<String> set = preferences.getStringSet("self_chat_repeat", null);
        // When data exists, the returned set is the one SharedPreferences gives back, so callers
        // should copy it before changing it, as addRepeat does.
        return set == null ? new HashSet<String>() : set;
    }

    public void clearRepeats() {
        // After this, getStringSet returns its null default, so getRepeatSet gives an empty set.
        editor.putStringSet("self_chat_repeat", null);
        editor.commit();
    }
}
