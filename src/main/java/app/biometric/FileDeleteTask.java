/*
 * Deletes a file when run. If the immediate delete fails, the file is instead marked for deletion
 * when the JVM exits.
 */
package app.biometric;

public final class FileDeleteTask implements Runnable {
    public final java.io.File file;

    public FileDeleteTask(java.io.File file) {
        this.file = file;
    }

    @Override // java.lang.Runnable
    public final void run() {
        java.io.File file = this.file;
        if (file.delete()) {
            return;
        }
        file.deleteOnExit();
    }
}
