/*
 * Stores a device ID in xigua/device.txt at the root of shared external storage, outside the app's
 * private data. Reads trim whitespace and return an empty string on any I/O error. Writes create
 * the folder, replace the whole file and log any failure.
 */
package com.talleno.sdk.common.constants;

import android.os.Environment;

import com.talleno.sdk.utils.XgLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 外部存储上的设备标识文件
 */
public class FileHelper {

    private static File xiguaFile() {
        return new File(Environment.getExternalStorageDirectory(), "xigua/device.txt");
    }

    public static boolean xiguaFileIsExists() {
        return xiguaFile().exists();
    }

    public static String readXiguaConfigFile() {
        try {
            return new String(Files.readAllBytes(xiguaFile().toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            XgLog.e("readXiguaConfigFile", e.getMessage());
            return "";
        }
    }

    public static void createDirFile(String deviceId) {
        File file = xiguaFile();
        try {
            // mkdirs returns false when the folder already exists, and its result is ignored. A
            // real failure to create the folder surfaces as an IOException from Files.write
            // instead.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), deviceId.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            XgLog.e("createDirFile", e.getMessage());
        }
    }
}
