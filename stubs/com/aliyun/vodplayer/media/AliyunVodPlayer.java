// Stand-in for the AliyunVodPlayer of Aliyun's player SDK, which no registry serves. It keeps a real
// player's state with nothing drawn or decoded: prepareAsync checks the source and reads its duration
// from the media's metadata (a local MP4 file's movie header where the platform can't read it; 0 when
// unknown, which plays on without end; a network source reports loading meanwhile); start, pause,
// stop, seekTo, replay and the play speed move a position that advances with the clock while playing;
// playback completes (or loops) at the end; and the app's
// listeners are called on the main thread as a player's would be. Media in Aliyun's cloud
// (AliyunVidSts, AliyunPlayAuth) cannot be reached.
package com.aliyun.vodplayer.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.alivc.player.AliyunErrorCode;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Player state changes happen on the calling thread, and listener calls are posted to the
 * main-thread handler. Each posted prepare result first checks the generation it captured, so a
 * later reset or prepare makes an older result be dropped. The position is a base value plus the
 * uptime since it was taken, times the speed. scheduleEnd keeps at most one pending endReached
 * call, set for the time left to the end. start does nothing until a prepare has reached Prepared,
 * and autoPlay starts playback from onPrepared.
 */
public class AliyunVodPlayer implements IAliyunVodPlayer {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endReached = this::onEndReached;

    private PlayerState state = PlayerState.Idle;
    /** Counts prepares and resets, so that a prepare overtaken by another is dropped. */
    private int generation;
    private String source;
    private AliyunMediaInfo mediaInfo;
    private long duration;
    private long position;
    private long positionTime;
    private float speed = 1f;
    private int volume = 100;
    private String quality;
    private boolean autoPlay;
    private boolean circlePlay;
    private boolean firstFrameShown;

    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnBufferingUpdateListener bufferingUpdateListener;
    private OnChangeQualityListener changeQualityListener;
    private OnRePlayListener rePlayListener;
    private OnAutoPlayListener autoPlayListener;
    private OnFirstFrameStartListener firstFrameStartListener;
    private OnStoppedListener stoppedListener;
    private OnCircleStartListener circleStartListener;
    private OnLoadingListener loadingListener;

    public AliyunVodPlayer(Context context) {
        this.context = context;
    }

    /**
     * This stub returns fixed text, while the real SDK reports its own version number.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }

    public void prepareAsync(AliyunLocalSource localSource) {
        reset();
        final int prepare = generation;
        final String path = localSource.getSource();
        source = path;
        if (path == null || path.isEmpty() || (isLocal(path) && !new File(localPath(path)).isFile())) {
            handler.post(() -> {
                if (prepare == generation) {
                    fail(AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE);
                }
            });
            return;
        }
        // A source on the network is loaded before it is prepared.
        final boolean loads = !isLocal(path) && loadingListener != null;
        if (loads) {
            handler.post(() -> {
                if (prepare == generation) {
                    loadingListener.onLoadStart();
                }
            });
        }
        final long mediaDuration = readDuration(path);
        handler.post(() -> {
            if (prepare == generation) {
                if (loads) {
                    loadingListener.onLoadProgress(100);
                    loadingListener.onLoadEnd();
                }
                onPrepared(mediaDuration);
            }
        });
    }

    public void prepareAsync(AliyunVidSts vidSts) {
        prepareCloudSource();
    }

    public void prepareAsync(AliyunPlayAuth playAuth) {
        prepareCloudSource();
    }

    public void start() {
        if (state == PlayerState.Completed) {
            position = 0;
        } else if (state != PlayerState.Prepared && state != PlayerState.Paused) {
            return;
        }
        state = PlayerState.Started;
        positionTime = SystemClock.uptimeMillis();
        scheduleEnd();
        if (!firstFrameShown) {
            firstFrameShown = true;
            handler.post(() -> {
                if (firstFrameStartListener != null) {
                    firstFrameStartListener.onFirstFrameStart();
                }
                if (infoListener != null) {
                    infoListener.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }
    }

    /** Goes on from a pause. */
    public void resume() {
        if (state == PlayerState.Paused) {
            start();
        }
    }

    public void pause() {
        if (state == PlayerState.Started) {
            position = getCurrentPosition();
            state = PlayerState.Paused;
            handler.removeCallbacks(endReached);
        }
    }

    public void stop() {
        if (state == PlayerState.Idle || state == PlayerState.Stopped) {
            return;
        }
        handler.removeCallbacks(endReached);
        position = 0;
        state = PlayerState.Stopped;
        handler.post(() -> {
            if (stoppedListener != null) {
                stoppedListener.onStopped();
            }
        });
    }

    public void reset() {
        generation++;
        handler.removeCallbacks(endReached);
        state = PlayerState.Idle;
        source = null;
        mediaInfo = null;
        duration = 0;
        position = 0;
        firstFrameShown = false;
    }

    public void release() {
        reset();
    }

    public void replay() {
        if (state == PlayerState.Idle || state == PlayerState.Stopped) {
            return;
        }
        state = PlayerState.Started;
        position = 0;
        positionTime = SystemClock.uptimeMillis();
        scheduleEnd();
        handler.post(() -> {
            if (rePlayListener != null) {
                rePlayListener.onReplaySuccess();
            }
        });
    }

    public void seekTo(int positionMs) {
        if (state == PlayerState.Idle || state == PlayerState.Stopped) {
            return;
        }
        long target = Math.max(0, positionMs);
        position = duration > 0 ? Math.min(target, duration) : target;
        positionTime = SystemClock.uptimeMillis();
        if (state == PlayerState.Completed && (duration == 0 || position < duration)) {
            state = PlayerState.Paused;
        }
        scheduleEnd();
        handler.post(() -> {
            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete();
            }
        });
    }

    /** Every quality plays the same source here, so the switch always succeeds and keeps the position. */
    public void changeQuality(final String newQuality) {
        quality = newQuality;
        handler.post(() -> {
            if (changeQualityListener != null) {
                changeQualityListener.onChangeQualitySuccess(newQuality);
            }
        });
    }

    public String getCurrentQuality() {
        return quality;
    }

    public void setPlaySpeed(float playSpeed) {
        position = getCurrentPosition();
        positionTime = SystemClock.uptimeMillis();
        speed = playSpeed;
        scheduleEnd();
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public boolean isPlaying() {
        return state == PlayerState.Started;
    }

    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        if (state != PlayerState.Started) {
            return position;
        }
        long now = position + (long) ((SystemClock.uptimeMillis() - positionTime) * speed);
        return duration > 0 ? Math.min(now, duration) : now;
    }

    /** Nothing has to be fetched, so all of a known duration counts as buffered. */
    public int getBufferingPosition() {
        return (int) (duration > 0 ? duration : getCurrentPosition());
    }

    public AliyunMediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int newVolume) {
        volume = Math.max(0, Math.min(100, newVolume));
    }

    /** Sets the brightness of the player's activity window, from 0 to 100. */
    public void setScreenBrightness(int brightness) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.screenBrightness = Math.max(0, Math.min(100, brightness)) / 100f;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCirclePlay(boolean circlePlay) {
        this.circlePlay = circlePlay;
    }

    public Map<String, String> getAllDebugInfo() {
        Map<String, String> info = new HashMap<>();
        info.put("state", String.valueOf(state));
        info.put("source", String.valueOf(source));
        info.put("position", String.valueOf(getCurrentPosition()));
        info.put("duration", String.valueOf(duration));
        info.put("speed", String.valueOf(speed));
        info.put("volume", String.valueOf(volume));
        return info;
    }

    /** Nothing is drawn, so there is no frame to take. */
    public Bitmap snapShot() {
        return null;
    }

    // Nothing is drawn, fetched over the network, cached or logged natively: these settings are taken
    // and have no effect.
    public void setDisplay(SurfaceHolder holder) {
    }

    public void surfaceChanged() {
    }

    public void setRenderRotate(VideoRotate rotate) {
    }

    public void setRenderMirrorMode(VideoMirrorMode mirrorMode) {
    }

    public void setVideoScalingMode(VideoScalingMode scalingMode) {
    }

    public void setNetworkTimeout(int timeoutMs) {
    }

    public void setPlayingCache(boolean enabled, String saveDir, int maxDuration, long maxSize) {
    }

    public void setThreadExecutorService(ExecutorService executorService) {
    }

    public void enableNativeLog() {
    }

    public void disableNativeLog() {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    public void setOnChangeQualityListener(OnChangeQualityListener listener) {
        changeQualityListener = listener;
    }

    public void setOnRePlayListener(OnRePlayListener listener) {
        rePlayListener = listener;
    }

    public void setOnAutoPlayListener(OnAutoPlayListener listener) {
        autoPlayListener = listener;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener listener) {
        firstFrameStartListener = listener;
    }

    public void setOnStoppedListner(OnStoppedListener listener) {
        stoppedListener = listener;
    }

    public void setOnCircleStartListener(OnCircleStartListener listener) {
        circleStartListener = listener;
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        loadingListener = listener;
    }

    // No media is decoded and no token is used: no PCM data, video size or token expiry is reported.

    public void setOnPcmDataListener(OnPcmDataListener listener) {
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
    }

    private void prepareCloudSource() {
        reset();
        final int prepare = generation;
        handler.post(() -> {
            if (prepare == generation) {
                fail(AliyunErrorCode.ALIVC_ERR_NO_NETWORK);
            }
        });
    }

    private void onPrepared(long mediaDuration) {
        duration = mediaDuration;
        mediaInfo = new AliyunMediaInfo();
        mediaInfo.setVideoId(source);
        mediaInfo.setDuration((int) mediaDuration);
        state = PlayerState.Prepared;
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
        if (bufferingUpdateListener != null) {
            bufferingUpdateListener.onBufferingUpdate(100);
        }
        if (autoPlay && state == PlayerState.Prepared) {
            start();
            if (autoPlayListener != null) {
                autoPlayListener.onAutoPlayStarted();
            }
        }
    }

    private void onEndReached() {
        if (state != PlayerState.Started) {
            return;
        }
        if (circlePlay) {
            position = 0;
            positionTime = SystemClock.uptimeMillis();
            scheduleEnd();
            if (circleStartListener != null) {
                circleStartListener.onCircleStart();
            }
            return;
        }
        position = duration;
        state = PlayerState.Completed;
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endReached);
        if (state == PlayerState.Started && duration > 0) {
            handler.postDelayed(endReached, (long) Math.max(0, (duration - position) / speed));
        }
    }

    private void fail(AliyunErrorCode error) {
        handler.removeCallbacks(endReached);
        state = PlayerState.Idle;
        if (errorListener != null) {
            errorListener.onError(error.getCode(), 0, error.getDescription(context));
        }
    }

    private static boolean isLocal(String path) {
        return !path.contains("://") || path.startsWith("file://");
    }

    private static String localPath(String path) {
        return path.startsWith("file://") ? path.substring("file://".length()) : path;
    }

    /**
     * The duration in an MP4 file's movie header (moov/mvhd), in milliseconds, or 0: what the platform's
     * retriever reads, where it can't (as on the JVM).
     */
    private static long movieDuration(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long end = in.length();
            for (long box = 0; box + 8 <= end; ) {
                in.seek(box);
                long size = in.readInt() & 0xFFFFFFFFL;
                int type = in.readInt();
                if (type == 0x6D6F6F76) { // moov: look at its boxes
                    end = size < 8 ? end : box + size;
                    box += 8;
                } else if (type == 0x6D766864) { // mvhd: version, flags, times, timescale, duration
                    boolean wide = in.readUnsignedByte() == 1;
                    in.skipBytes(wide ? 19 : 11);
                    long timescale = in.readInt() & 0xFFFFFFFFL;
                    long units = wide ? in.readLong() : in.readInt() & 0xFFFFFFFFL;
                    return timescale > 0 ? units * 1000 / timescale : 0;
                } else if (size < 8) {
                    return 0;
                } else {
                    box += size;
                }
            }
        } catch (IOException e) {
            // unreadable: unknown
        }
        return 0;
    }

    /** The duration in the media's own metadata, in milliseconds, or 0 when it cannot be read. */
    private static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (isLocal(path)) {
                retriever.setDataSource(localPath(path));
            } else {
                retriever.setDataSource(path, new HashMap<String, String>());
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value != null ? Long.parseLong(value) : isLocal(path) ? movieDuration(new File(localPath(path))) : 0;
        } catch (RuntimeException e) {
            return isLocal(path) ? movieDuration(new File(localPath(path))) : 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
