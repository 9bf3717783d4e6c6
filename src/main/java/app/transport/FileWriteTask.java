package app.transport;

import java.io.RandomAccessFile;

/**
 * Task that writes the bytes of a buffer to a file synchronously.
 */
public final class FileWriteTask implements Callback2 {
    public final String path;

    public FileWriteTask(String fileName) {
        this.path = fileName;
    }

    @Override
    public Object invoke(Object arg) {
        // arg must be a Frame, or the cast throws.
        Frame buffer = (Frame) arg;

        RandomAccessFile stream = null;
        AccessMode write = AccessMode.Write;
        try {
            AccessMode read = AccessMode.Read;
            // Mode "rw" creates a missing file and does not truncate it. Writing starts at byte 0,
            // so the file is cut to count bytes after the write.
            stream = new RandomAccessFile(this.path, "rw");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
        byte[] bytes = buffer.backingArray();
        int index = buffer.offset;
        int count = buffer.length;
        try {
            stream.write(bytes,index,count);
            stream.setLength(count);
        }
        catch (Exception e1){
            e1.printStackTrace();
            try {
                stream.close();
            } catch(Exception e2) {
                e1.addSuppressed(e2);
            }
            throw new RuntimeException(e1);
        }

        try {
            stream.close();
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
        return ErrorSink.fromResult(null);
    }
}
