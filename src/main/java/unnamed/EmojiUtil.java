/*
 * Turns bracketed tags such as "[em2_01]" into inline image spans and edits EditText contents one
 * tag at a time. emojiTags and emojiResIds line up by index, so a tag's position in emojiTagList
 * picks its drawable. insertEmoji splices a tag in at the cursor and then rebuilds spans over the
 * whole text with replaceEmojiSpans. deleteEmojiBeforeCursor removes a whole 8-character tag that
 * ends at the cursor, or otherwise a single character.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.EditText;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtil {

    /**
     * The final entry, at index 20, has no matching tag in emojiTags.
     */
    public static final Integer[] emojiResIds = {
            DrawableResources2.em2_01, DrawableResources2.em2_02, DrawableResources2.em2_03, DrawableResources2.em2_04, DrawableResources2.em2_05,
            DrawableResources2.em2_06, DrawableResources2.em2_07, DrawableResources2.em2_08, DrawableResources2.em2_09, DrawableResources2.em2_10,
            DrawableResources2.em2_11, DrawableResources2.em2_12, DrawableResources2.em2_13, DrawableResources2.em2_14, DrawableResources2.em2_15,
            DrawableResources2.em2_16, DrawableResources2.em2_17, DrawableResources2.em2_18, DrawableResources2.em2_19, DrawableResources2.em2_20,
            DrawableResources2.em2_del};

    public static String[] emojiTags = { "[em2_01]", "[em2_02]", "[em2_03]", "[em2_04]", "[em2_05]", "[em2_06]", "[em2_07]", "[em2_08]", "[em2_09]", "[em2_10]", "[em2_11]", "[em2_12]", "[em2_13]", "[em2_14]", "[em2_15]", "[em2_16]", "[em2_17]", "[em2_18]", "[em2_19]", "[em2_20]" };

    public static List<String> emojiTagList = Arrays.asList(emojiTags);

    /**
     * The pattern also matches tags such as "[em2_00]" or "[em2_29]" that are not in the list;
     * replaceEmojiSpans skips them because indexOf returns -1.
     */
    public static Pattern emojiPattern = Pattern.compile("\\[em2_[0-2][0-9]\\]");

    public static SpannableString replaceEmojiSpans(Context context, SpannableString sp) {
        Matcher patternMatcher = emojiPattern.matcher(sp.toString());

        while (patternMatcher.find()) {
            String group = patternMatcher.group();
            int pos = emojiTagList.indexOf(group);

            if (pos != -1) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), emojiResIds[pos]);
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, bitmap.getWidth(), bitmap.getHeight());
                ImageSpan imgspan = new ImageSpan(context, bitmap);
                // Spans go onto the passed string itself, which is also returned; matches come
                // from its plain-text copy, so the offsets line up with sp.
                sp.setSpan(imgspan, patternMatcher.start(), patternMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return sp;
    }

    public static void deleteEmojiBeforeCursor(EditText edit) {
        Editable text = edit.getText();
        if (text.length() <= 0)
            return;

        int selectionStart = edit.getSelectionStart();
        // A cursor at 0 has nothing before it to delete.
        if (selectionStart == 0)
            return;

        // 将光标前的文字截取下来，检查最后八个字符是否是emoji表情(如：[em2_01])
        String beforeCursorText = text.toString().substring(0, selectionStart);
        String emojiTag;
        // Fewer than 8 characters before the cursor cannot hold a full tag, so one character is
        // deleted.
        if (beforeCursorText.length() >= 8) {
            // With no "[em2_" present, start is -1 and end is 7, which can never equal a cursor of
            // 8 or more, so one character is removed.
            int start = beforeCursorText.lastIndexOf("[em2_");
            int end = start + 8;
            // Only a tag ending exactly at the cursor counts: in "hi[em2_03]" with the cursor at
            // 10, start is 2 and end is 10, so all 8 characters go.
            if (end == selectionStart) {
                emojiTag = text.toString().substring(start, end);
                Matcher matcher = emojiPattern.matcher(emojiTag);
                // The prefix test alone would accept text like "[em2_ab]"; the pattern confirms
                // two digits before 8 characters are deleted.
                if (matcher.find()) {
                    text.delete(selectionStart - 8, selectionStart);
                } else {
                    text.delete(selectionStart - 1, selectionStart);
                }
            } else {
                text.delete(selectionStart - 1, selectionStart);
            }
        } else {
            text.delete(selectionStart - 1, selectionStart);
        }
    }

    public static void insertEmoji(Context context, EditText edit, int pos) {
        // pos must lie in 0 to 19, the range of emojiTags.
        String emoji = emojiTags[pos];

        // 取光标所在位置
        int selectionStart = edit.getSelectionStart();

        String text = edit.getText().toString();
        // 将光标前的文字截取下来
        String beforeCursorText = text.substring(0, selectionStart);
        // 将光标后的文字截取下来
        String afterCursorText = text.substring(selectionStart, text.length());

        text = beforeCursorText + emoji + afterCursorText;

        SpannableString sp = new SpannableString(text);
        // Spans are rebuilt for every tag in the text, not just the new one, because setText below
        // replaces the whole content.
        EmojiUtil.replaceEmojiSpans(context, sp);

        edit.setText(sp);
        // Puts the cursor just after the inserted tag, 8 characters past its old position.
        edit.setSelection(selectionStart + emoji.length());
    }
}
