// Stand-in for the AliyunPlayAuth of Aliyun's player SDK, which no registry serves: a video kept in
// Aliyun's cloud, named by id and a play-auth string. The stand-in player cannot reach that cloud.
package com.aliyun.vodplayer.media;

public class AliyunPlayAuth {
    /** The app gives these sources no title of their own. */
    public String getTitle() {
        return null;
    }
}
