package com.ralmetro.tiantian.video.utils;

import com.example.base.utils.Utils;

import java.io.File;

/**
 * 缓存目录管理：下载、剪辑、合成等文件都放在应用缓存目录下的各个子目录中
 */
public class FileUtils {
    private static FileUtils instance;

    public static synchronized FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    private File cacheDir(String name) {
        File root = Utils.INSTANCE.getApp().getExternalCacheDir();
        if (root == null) {
            root = Utils.INSTANCE.getApp().getCacheDir();
        }
        File dir = new File(root, name);
        dir.mkdirs();
        return dir;
    }

    public File getCacheVideoDir() {
        return cacheDir("video");
    }

    public File getCacheComposeVideoDir() {
        return cacheDir("compose");
    }

    public File getCacheClipVideoDir() {
        return cacheDir("clip");
    }

    public File getCacheDownLoderDir() {
        return cacheDir("download");
    }

    public File getCacheMusicDir() {
        return cacheDir("music");
    }

    public File getCacheAudioDir() {
        return cacheDir("audio");
    }

    public File getCacheImageDir() {
        return cacheDir("image");
    }

    /**
     * 文件是否已下载（存在且不为空）
     */
    public boolean fileIsExists(String path) {
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    /**
     * 重新创建各缓存目录
     */
    public void createFile() {
        getCacheVideoDir();
        getCacheComposeVideoDir();
        getCacheClipVideoDir();
        getCacheDownLoderDir();
        getCacheMusicDir();
        getCacheAudioDir();
        getCacheImageDir();
    }

    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getDirSize(file);
            }
        }
        return size;
    }
}
