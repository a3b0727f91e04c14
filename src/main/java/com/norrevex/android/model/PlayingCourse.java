/*
 * Describes the course loaded in the player: a chapter list plus chapterId, which marks the
 * chapter being played. getPlayingChapter and getPlayingIndex both locate that chapter by
 * comparing chapterId with each Chapter.id.
 */
package com.norrevex.android.model;

import java.io.Serializable;
import java.util.List;

import unnamed.CommonUtils;

public class PlayingCourse implements Serializable {
    public boolean isDkAudio = false;
    public boolean writingAudio = false;
    public int courseId;
    public int clockTaskId;
    public int clockId;
    public int chapterId;
    public boolean isNoAuth;
    public List<Chapter> chapterList;
    public ShareInfo shareInfo;
    public String h5Url;
    public String teacherCover;
    public boolean isLocal;

    /**
     * chapterList must be non-null before this is called.
     */
    public int getCount() {
        return chapterList.size();
    }

    /**
     * Returns the first non-null chapter whose id equals chapterId. Returns null when
     * CommonUtils.isCollectionEmpty reports the list empty or when no id matches.
     */
    public Chapter getPlayingChapter() {
        if (!CommonUtils.isCollectionEmpty(chapterList)) {
            for (Chapter chapter : chapterList) {
                if (chapter != null) {
                    if (chapter.id == chapterId) {
                        return chapter;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the index of the first match, or 0 when nothing matches, so a miss looks the same as
     * a match at index 0. Needs a non-null list without null entries.
     */
    public int getPlayingIndex() {
        int position = 0;
        int size = chapterList.size();
        for (int i = 0; i <= size - 1; i++) {
            Chapter chapter = chapterList.get(i);
            if (chapterId == chapter.id) {
                position = i;
                break;
            }
        }
        return position;
    }
}
