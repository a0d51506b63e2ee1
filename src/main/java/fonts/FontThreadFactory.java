/*
 * Creates worker threads named "fonts-androidx" that lower themselves to background priority
 * before running their task.
 */
package fonts;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        return new FontThreadFactory.PriorityThread(r);
    }

    public static final class PriorityThread extends Thread {
        public final int priority;

        public PriorityThread(Runnable runnable) {
            super(runnable, "fonts-androidx");
            priority = Process.THREAD_PRIORITY_BACKGROUND;
        }

        @Override
        public void run() {
            // Set here because Process.setThreadPriority changes the calling thread. It must
            // therefore run on the new thread itself, not in the constructor.
            Process.setThreadPriority(priority);
            super.run();
        }
    }
}
