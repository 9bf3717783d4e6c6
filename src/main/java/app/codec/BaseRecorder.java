package app.codec;

import fm.lanvozo.MediaBuffer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes one recording to the file named by name: start() fills config.serializedHeader, which
 * initialize() writes first; each recorded frame then goes through writeFrame.
 */
public abstract class BaseRecorder {
    public String name;
    public Config config = new Config();
    public Output output;
    public volatile boolean ready;

    public BaseRecorder(String name) {
        this.name = name;
    }

    public abstract void start();

    public abstract boolean writeFrame(MediaBuffer frame, long renderTime);

    public void initialize() {
        start();
        output = new Output(name);
        byte[] header = config.serializedHeader.toByteArray();
        output.write(header, 0, header.length);
        ready = true;
    }

    /**
     * A frame that could not be written gives false instead of throwing.
     */
    public boolean record(MediaBuffer frame, long renderTime) {
        try {
            return writeFrame(frame, renderTime);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static class Config {
        public ByteArrayOutputStream serializedHeader = new ByteArrayOutputStream();
    }

    /**
     * The recording file; writeAt patches bytes already written and leaves the position at the end.
     */
    public static class Output {
        private final RandomAccessFile file;

        public Output(String path) {
            try {
                file = new RandomAccessFile(path, "rw");
                file.setLength(0);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        public void write(byte[] bytes, int offset, int length) {
            try {
                file.write(bytes, offset, length);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        public void writeAt(long position, byte[] bytes, int offset, int length) {
            try {
                long end = file.getFilePointer();
                file.seek(position);
                file.write(bytes, offset, length);
                file.seek(end);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        public void close() {
            try {
                file.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
