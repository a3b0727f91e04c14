/*
 * Appends log lines to a file on a dedicated background thread that runs its own Looper. Callers
 * on any thread only post messages to WriterHandler, and the writer thread opens, writes and
 * closes the file in message order. The constructor starts the thread, blocks until its handler
 * exists, then queues the open request, so writes posted afterwards run after the file is opened.
 * A quit message ends the loop, after which the thread closes the file and clears its handler,
 * turning later writeLog and stopWriter calls into no-ops.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bokecc.sdk.mobile.live.logging.LogEntity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class LogWriter {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * writer to another thread.
     */
    public static volatile LogWriter instance;

    private static class WriterHandler extends Handler {
        /**
         * Held weakly so queued messages do not keep the thread object alive; if it has been
         * collected, handleMessage drops the message.
         */
        public WeakReference<LogWriter.WriterThread> threadRef;
        private static final int WHAT_FILE_OPEN = 0;
        private static final int WHAT_WRITE_FILE = 1;
        private static final int WHAT_QUIT_LOOPER = 2;

        public WriterHandler(LogWriter.WriterThread thread) {
            threadRef = new WeakReference<LogWriter.WriterThread>(thread);
        }

        public void requestOpen() {
            sendMessage(obtainMessage(WHAT_FILE_OPEN));
        }

        public void requestQuit() {
            sendMessage(obtainMessage(WHAT_QUIT_LOOPER));
        }

        public void requestWrite(String logLine) {
            // The line travels in msg.obj; arg1 and arg2 are unused zeros.
            sendMessage(obtainMessage(WHAT_WRITE_FILE, 0, 0, logLine));
        }

        @Override
        public void handleMessage(Message msg) {
            LogWriter.WriterThread thread = threadRef.get();
            if (thread == null) {
                return;
            }
            switch (msg.what) {
                case WHAT_FILE_OPEN:
                    thread.openFile();
                    break;
                case WHAT_WRITE_FILE:
                    thread.writeLine((String) msg.obj);
                    break;
                case WHAT_QUIT_LOOPER:
                    thread.quitLooper();
                    break;
            }
        }
    }

    private static class WriterThread extends Thread {
        public final Object lock = new Object();
        public LogWriter.WriterHandler handler;
        public FileWriter fileWriter;
        public BufferedWriter bufferedWriter;
        public boolean ready = false;

        public WriterThread(String name) {
            super(name);
        }

        @Override
        public void run() {
            // Looper.prepare must come before the handler is created, because the handler binds to
            // the looper of the thread that builds it, which makes handleMessage run on this
            // writer thread.
            Looper.prepare();
            handler = new WriterHandler(this);
            // Setting ready under the lock with notify wakes awaitReady only after handler has
            // been assigned, so the constructor's getHandler() call cannot see null.
            synchronized (lock) {
                ready = true;
                lock.notify();
            }
            // Blocks here handling messages until quitLooper stops the loop; only then is the file
            // closed.
            Looper.loop();
            closeFile();
            ready = false;
        }

        // Call from a different thread

        /**
         * Waits for thread to be ready.
         */
        public void awaitReady() {
            synchronized (lock) {
                // The loop re-checks ready after every wakeup; an interrupt is swallowed and
                // waiting simply continues.
                while (!ready) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ie) { /* not expected */ }
                }
            }
        }

        public final void openFile() {
            try {
                LogEntity configure = LogEntity.D();
                File extLog = new File(configure.E());
                // mkdir creates only the last directory of the path, so existence is checked again
                // and the method returns with no writer open when creation failed.
                if (!extLog.exists()) {
                    extLog.mkdir();
                }
                if (!extLog.exists()) {
                    return;
                }

                File target = new File(extLog, "bokecc_sdk.log");
                if (target.exists()) {
                    // 20971520 bytes is 20 MiB. The size is checked only at open time, so the file
                    // can grow past it until the next open truncates it by recreating it empty.
                    if (target.length() > 20971520L) {
                        target.delete();
                        target.createNewFile();
                    }
                } else {
                    target.createNewFile();
                }
                // Closing the previous writer keeps repeated openWriter calls from leaving file
                // handles open.
                if (fileWriter != null) {
                    fileWriter.close();
                }
                // Append mode keeps lines already in the file.
                fileWriter = new FileWriter(target, true);
                bufferedWriter = new BufferedWriter(fileWriter);
            } catch (IOException e) {
                e.printStackTrace();
                // With fileWriter null, isWriterReady reports false.
                fileWriter = null;
            }
        }

        public void closeFile() {
            // The handler is cleared before closing so other threads' writeLog and stopWriter
            // calls stop posting once shutdown has begun.
            handler = null;
            try {
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public final void quitLooper() {
            Looper looper = Looper.myLooper();
            if (looper != null) {
                // Quitting drops any messages still queued, so writes posted after the quit
                // request never reach the file.
                looper.quit();
            }
        }

        public LogWriter.WriterHandler getHandler() {
            return handler;
        }

        public final void writeLine(String str) {
            try {
                if (bufferedWriter != null) {
                    bufferedWriter.write(str);
                    bufferedWriter.newLine();
                    // Flushing every line puts it in the file at once, and it means closeFile can
                    // close the FileWriter directly with nothing left in the buffer.
                    bufferedWriter.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public LogWriter() {
        writerThread = new LogWriter.WriterThread("com.bokecc.loggerWriter");
        writerThread.start();
        writerThread.awaitReady();
        writerThread.getHandler().requestOpen();
    }

    public static LogWriter getInstance() {
        if (instance == null) {
            synchronized (LogWriter.class) {
                if (instance == null) {
                    instance = new LogWriter();
                }
            }
        }
        return instance;
    }

    public LogWriter.WriterThread writerThread;

    /**
     * True only when the thread exists, its loop has started, and both writers are open; a failed
     * open leaves this false.
     */
    public boolean isWriterReady() {
        if (writerThread == null) {
            return false;
        }

        if (!writerThread.ready) {
            return false;
        }

        if (writerThread.fileWriter == null) {
            return false;
        }

        if (writerThread.bufferedWriter == null) {
            return false;
        }

        return true;
    }

    public void openWriter() {
        writerThread.getHandler().requestOpen();
    }

    public void stopWriter() {
        LogWriter.WriterHandler handler = writerThread.getHandler();
        if (handler != null) {
            handler.requestQuit();
        }
    }

    public void writeLog(String logStr) {
        // Lines are dropped silently once the handler is null after shutdown.
        LogWriter.WriterHandler handler = writerThread.getHandler();
        if (handler != null) {
            handler.requestWrite(logStr);
        }
    }
}
