package com.ms.baselib.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FileIOUtils {

    /**
     * Writes bytes to file through a FileChannel, appending when append is true. Missing parent
     * folders are made. Returns false on any failure.
     */
    public static boolean writeFileFromBytesByChannel(File file, byte[] bytes, boolean append) {
        if (file == null || bytes == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (FileChannel fc = new FileOutputStream(file, append).getChannel()) {
            fc.position(fc.size());
            fc.write(ByteBuffer.wrap(bytes));
            fc.force(true);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
