/*
 * Builds and resolves file paths under the app's external files directory "novelfile" for images,
 * gifs, videos, music, audio, book text and comic data, and offers byte and text read/write
 * helpers, recursive delete and size formatting. Every path starts from getSDCardRoot, which
 * returns an empty string when external storage is not mounted, so paths then start at the
 * filesystem root, e.g. "/img/". Directory getters create their folder on demand. Existence
 * lookups return null or false when the file is absent. getVideos rewrites the chapter's
 * mime_type, and isExistBookTxtPath saves the resolved path through ObjectBoxUtils.
 */
package com.syravan.module.utils;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.syravan.module.base.BWNApplicationLike;
import com.syravan.module.constant.Constant;
import com.syravan.module.model.BaseComicImage;
import com.syravan.module.model.BookChapter;
import com.syravan.module.model.ChapterContent;
import com.syravan.module.model.VideoChapter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileManager {
    /**
     * Binary size units, used by displayFileSize: MB is 1,048,576 and GB is 1,073,741,824 bytes.
     */
    public static final long KB = 1024;
    public static final long MB = KB * KB;
    public static final long GB = MB * KB;


    /**
     * 获得app路径
     * @return
     */
    public static String getAPP() {
        // Unlike the other directory getters, this one only builds the path and never creates the
        // folder.
        return getSDCardRoot() + "/app/";
    }


    /**
     * 获得images路径
     * @return
     */
    public static String getImgs() {
        // Creates the folder if it is missing and returns the path with a trailing slash. The
        // result of mkdirs is ignored, so the path is returned even if creation failed.
        String path = getSDCardRoot() + "/img/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * 获得gif路径
     * @return
     */
    public static String getgif() {
        String path = getSDCardRoot() + "/gif/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * 获得videos路径
     * @return
     */
    public static String getvideos() {
        // Same on-demand creation as the image folder, for the "video" subfolder.
        String path = getSDCardRoot() + "/video/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * 获得music路径
     * @return
     */
    public static String getmusic() {
        String path = getSDCardRoot() + "/music/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }


    /**
     * 获得本地视频文件路径，文件不存在时返回null
     * @param videoChapter
     * @return
     */
    public static final String getVideos(VideoChapter videoChapter){
        // Returns null when resource_url is null or when no cached file exists at the computed
        // path.
        String result = null;
        if(videoChapter.resource_url != null){
            if(videoChapter.mime_type == null){
                //用截取后缀的方法，用 "." 分隔取后面一段
                videoChapter.mime_type = videoChapter.resource_url.substring(videoChapter.resource_url.lastIndexOf("."));
            }else if(!videoChapter.mime_type.contains(".")) {
                // A bare extension gets its dot, e.g. "mp4" becomes ".mp4". A value that already
                // contains a dot is left unchanged.
                videoChapter.mime_type = "." + videoChapter.mime_type;
            }
            if(videoChapter.mime_type != null){
                // Playlist types are mapped to ".ts" and written back to the chapter, so the
                // lookup targets the file saved locally, not the playlist.
                if(videoChapter.mime_type.equals(".m3u8") || videoChapter.mime_type.equals(".m3u")){
                    videoChapter.mime_type = ".ts";//m3u8视频在本地以.ts文件保存
                }
                // Resolves to root + "videos/<video_id>/<chapter_id><ext>" and is reported only if
                // that file already exists.
                String resultCache = getSDCardRoot() + "videos/" + videoChapter.video_id + "/" + videoChapter.chapter_id + videoChapter.mime_type;
                if(new File(resultCache).exists()){
                    result = resultCache;
                }
            }
        }
        return result;
    }

    /**
     * 获得M3U8路径
     * @param isCreat
     * @param videoChapter
     * @return
     */
    public static final String getM3u8TempFile(boolean isCreat, VideoChapter videoChapter){
        // With isCreat false, the path is only computed and no folder is touched.
        String path = getSDCardRoot() + "videos/" + videoChapter.video_id + "/" + videoChapter.chapter_id + "/m3u8temp";
        if (isCreat) {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return path;
    }



    /**
     * 检查目录是否存在，不存在则新建
     *
     * @param fileDirectory 文件夹名字
     */
    public static void createDirectory(String fileDirectory) {
        File file = new File(fileDirectory);
        if (!file.exists()) {
            file.mkdirs();
        }
    }


    public static File createFile(String path, byte[] fileByte) {
        return createFile(new File(path), fileByte);
    }


    /**
     * An existing file is returned untouched and its content is not overwritten. If the file has
     * no parent, it is returned without being created. The method returns the File even when
     * writing failed.
     */
    public static File createFile(File file, byte[] fileByte) {
        FileOutputStream fout = null;
        try {
            if (file.exists()) {
                return file;
            }
            if(file.getParentFile() == null)return file;
            file.getParentFile().mkdirs();
            // createNewFile returns false if the file appeared in the meantime, and then nothing
            // is written.
            if (file.createNewFile()) {
                fout = new FileOutputStream(file);
                fout.write(fileByte);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fout != null) {
                    fout.close();
                }
            } catch (IOException e) {
            }
        }
        return file;
    }


    /**
     * 把文件转换成byte字节数组
     *
     * @return 文件对应的byte字节数组
     */
    public static byte[] getBytesByFile(File file) {
        // Copies the stream into memory in 1024-byte chunks. It returns null if any exception
        // occurs.
        byte[] ret = null;
        try {
            FileInputStream in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
            byte[] b = new byte[1024];
            int n;
            while ((n = in.read(b)) != (-1)) {
                out.write(b, 0, n);
            }
            in.close();
            ret = out.toByteArray();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * 读取文件
     *
     * @param filePath
     * @return
     */
    public static byte[] readFile(String filePath) {
        // Returns null when the file does not exist or on an IOException.
        byte[] data = null;
        FileInputStream fis = null;
        try {
            File file = new File(filePath);
            if (file.exists()) {
                fis = new FileInputStream(file);
                // The buffer is sized by available() and filled with a single read call.
                data = new byte[fis.available()];
                fis.read(data);
            }
        } catch (IOException o_O) {

        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return data;
    }

    /**
     * 读取文件
     * @param filePath
     * @return
     */
    public static String readFromXML(String filePath, boolean flag) {
        // With flag true, filePath is treated as a bare name and mapped like writeToXML does, e.g.
        // "12" gives root + "/comic/down/12.bw".
        if(flag){
            filePath = getSDCardRoot() + "/comic/down/" + filePath + ".bw";
        }
        StringBuilder builder = new StringBuilder();
        File file = new File(filePath);
        // A missing file yields an empty string, while a read failure yields null.
        if(file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                String tempString;
                while ((tempString = reader.readLine()) != null) {
                    // Line breaks are dropped, so multi-line content comes back joined on one
                    // line.
                    builder.append(tempString);
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return builder.toString();
    }

    /**
     * 写入文件
     * @param fileName
     * @param result
     */
    public static boolean writeToXML(String fileName, String result){
        // Returns false only when an IOException occurs. Any existing file is overwritten.
        boolean flag = true;
        String path = getSDCardRoot() + "/comic/down";
        createDirectory(path);
        File file = new File(path + "/" + fileName + ".bw");
        try {
            // The result of createNewFile is ignored, because FileOutputStream creates or
            // truncates the file anyway.
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos));
            bw.write(result);
            bw.close();
        } catch (IOException e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    /**
     * 删除文件，若为目录则递归删除其中所有文件
     */
    public static boolean deleteFile(String dirPath) {
        // Returns false for a missing path. For a directory, the children are deleted depth-first
        // so that the final delete can succeed. Only the top-level delete decides the result.
        File file = new File(dirPath);
        if (!file.exists()) {
            return false;
        }
        if (file.isFile()) {
            return file.delete();
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    deleteFile(f.getPath());
                }
            }
            return file.delete();
        }
        // Reached only for paths that exist but are neither a regular file nor a directory.
        return true;
    }

    /**
     * 取SD卡路径
     *
     * @return
     */
    public static String getSDCardRoot() {
        if(isSDCardExists()){
            // Uses the app-specific external directory with the subfolder "novelfile". Every other
            // path in this class is built on this value.
            return BWNApplicationLike.applicationContext.getExternalFilesDir("novelfile").getPath();
        }else{
            return "";
        }
    }

    /**
     * 获取漫画文件路径
     * @return
     */
    public static String getManhuaSDCardRoot() {
        return getSDCardRoot() + "/comic/";
    }

    /**
     * 判断SD卡存在
     */
    public static boolean isSDCardExists() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    /**
     * @return 返回剩余存储空间的大小，单位是字节
     */
    public static long getSize() {
        // Measures free space on the internal data partition, not on external storage.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSizeLong();
        long blockSum = statFs.getAvailableBlocksLong();
        return blockSum * blockSize;
    }

    /**
     * Picks the largest unit that fits and shows two decimals, e.g. 1536 gives "1.50KB" and 500
     * gives "500B". Formatting uses the default locale.
     */
    @SuppressLint("DefaultLocale")
    public static String displayFileSize(long length) {
        StringBuilder sb = new StringBuilder();
        if (length >= GB) {
            sb.append(String.format("%.2fGB", (float) length / GB));
        } else if (length >= MB) {
            sb.append(String.format("%.2fMB", (float) length / MB));
        } else if (length >= KB) {
            sb.append(String.format("%.2fKB", (float) length / KB));
        } else {
            sb.append(String.format("%dB", length));
        }
        return sb.toString();
    }

    /**
     * 获取文件路径
     * @return
     */
    public static String getAudioLocal(ChapterContent chapterContent){
        // Creates the audio folder and returns the chapter path without an extension, e.g. root +
        // "/audio/7/12".
        StringBuilder stringBuilder = new StringBuilder(getSDCardRoot()).append("/audio/").append(chapterContent.getAudio_id() + "/");
        File file = new File(stringBuilder.toString());
        if(!file.exists()){
            file.mkdirs();
        }
        stringBuilder.append(chapterContent.getChapter_id());
        return stringBuilder.toString();
    }


    /**
     * 获取文件路径
     * @return
     */
    public static String isExistAudioLocal(long audio_id, long chapter_id){
        // Checks ".mp3" before ".wav" and creates no folders. Returns null if neither file exists.
        StringBuilder stringBuilder = new StringBuilder(getSDCardRoot()).append("/audio/").append(audio_id + "/");
        String mp3Path = stringBuilder.toString() + chapter_id + ".mp3";
        if(new File(mp3Path).exists()){
            return mp3Path;
        }
        String wavPath = stringBuilder.toString() + chapter_id + ".wav";
        if(new File(wavPath).exists()){
            return wavPath;
        }
        return null;
    }


    /**
     * 获取文件路径
     * @return
     */
    public static String getBookTxtPath(BookChapter chapter){
        return getBookTxtPath(chapter.book_id, chapter.chapter_id, chapter.is_preview, chapter.update_time);
    }

    /**
     * 获取文件路径
     * @return
     */
    public static String getBookTxtPath(long book_id){
        // Returns the per-book folder without a trailing slash.
        return getSDCardRoot().concat("/book/").concat(book_id + "");
    }

    /**
     * 获取文件路径
     * @return
     */
    public static String getBookTxtPath(long book_id, long chapter_id, int is_preview, String update_time){
        // For example, book 5, chapter 9, update_time "t1" and is_preview 0 give root +
        // "/book/5/9/t1/0.bwTxt". A new update_time therefore maps to a fresh file.
        return getSDCardRoot().concat("/book/").concat(book_id + "/").concat(chapter_id + "/").concat(update_time + "/").concat(is_preview + ".bwTxt");
    }

    /**
     * 判断文件是否已存在
     * @return
     */
    public static boolean isExistBookTxtPath(BookChapter chapter){
        if(chapter == null){
            return false;
        }
        // Books whose id is above Constant.LOCAL_BOOKID are reported as present without any file
        // check.
        if(chapter.book_id > Constant.LOCAL_BOOKID){
            return true;
        }
        String path = getBookTxtPath(chapter);
        boolean isExist = new File(path).exists();
        // The chapter is stored again only when its cached chapter_path differs from the resolved
        // path, which avoids needless database writes.
        if(isExist && !path.equals(chapter.chapter_path)){
            chapter.chapter_path = path;
            ObjectBoxUtils.addData(chapter, BookChapter.class);
        }
        return isExist;
    }

    /**
     * 获取本地漫画图片文件
     * @param comicImage
     * @return
     */
    public static File getLocalComicImageFile(BaseComicImage comicImage){
        StringBuilder fileNameBuilder = new StringBuilder(comicImage.image_id);
        String fileName = "";
        // The extension is taken from the last dot of image, e.g. "p/1.jpg" gives ".jpg". If there
        // is no dot, nothing is appended.
        if(comicImage.image.contains(".")){
            int dotIndex = comicImage.image.lastIndexOf(".");
            fileName = comicImage.image.substring(dotIndex);
        }
        fileNameBuilder.append(fileName);
        // Returns null when the built name is empty or is the literal text "null".
        if(TextUtils.isEmpty(fileNameBuilder.toString()) || fileNameBuilder.toString().equals("null")){
            return null;
        }
        // The path is comic/<comic_id>/<chapter_id>/<name> with "bw" appended directly after the
        // extension, e.g. "3.jpgbw".
        File file = new File(getManhuaSDCardRoot().concat(comicImage.comic_id + "/").concat(comicImage.chapter_id + "/").concat(fileNameBuilder.toString()) + "bw");
        return file;
    }
}
