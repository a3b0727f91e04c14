// Stand-in for the AliyunLocalSource of Aliyun's player SDK, which no registry serves: a media source
// given by a file path or a URL, made with its builder. The app gives it no title or cover.
package com.aliyun.vodplayer.media;

public class AliyunLocalSource {
    private final String source;

    private AliyunLocalSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return null;
    }

    public String getCoverPath() {
        return null;
    }

    public static class AliyunLocalSourceBuilder {
        private String source;

        public void setSource(String source) {
            this.source = source;
        }

        public AliyunLocalSource build() {
            return new AliyunLocalSource(source);
        }
    }
}
