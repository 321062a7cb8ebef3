/*
 * Reads files into byte arrays, splits names out of slash-separated paths, copies a stream to a
 * file, and extracts a zip archive under a root directory. Extraction first calls getZipTrueSize
 * to get the summed uncompressed size of all entries. It then streams each entry through
 * ZipInputStream and reports progress against that total through UnZipCallback. getName supplies
 * the short file name passed to each callback.
 */
package elvadex.assetstudio.utils;

import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class FileUtils {

    public static byte[] readAllBytes(File file) throws IOException {
        // Files.readAllBytes needs API level O; older devices size the array from available() and
        // fill it with a single read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            return Files.readAllBytes(file.toPath());
        }else{
            FileInputStream fis = new FileInputStream(file);
            byte[] arr = new byte[fis.available()];
            fis.read(arr);
            fis.close();
            return arr;
        }
    }

    public static String getNameWithoutExtension(String fileName){
        // The directory part is stripped first so a dot in a folder name is not taken for an
        // extension, e.g. "a.b/c" gives "c" and "dir/x.tar.gz" gives "x.tar".
        int index = fileName.lastIndexOf('/');
        if (index >= 0){
            fileName = fileName.substring(index + 1);
        }
        index = fileName.lastIndexOf('.');
        if (index >= 0){
            fileName = fileName.substring(0, index);
        }
        return fileName;
    }

    public static String getNameWithoutExtension(File file){
        return getNameWithoutExtension(file.getName());
    }

    public static String getName(String path){
        int slashIndex = path.lastIndexOf('/');
        if (slashIndex >= 0){
            path = path.substring(slashIndex + 1);
        }
        return path;
    }

    /**
     * unZip calls onNewFile once per file entry before writing it, onProgress after every buffer
     * written, and onFinish once: false when the size total is zero, true after the last entry; a
     * thrown exception skips onFinish.
     */
    public interface UnZipCallback{
        void onNewFile(String fileName, String outputPath, String entryPath);
        public void onProgress(String fileName, String outputPath, String entryPath, float progress);
        public void onFinish(boolean correctly);
    }

    public static void unZip(String zipfilePath, File root, UnZipCallback callback) throws Exception{
        ZipInputStream zis = new ZipInputStream(new FileInputStream(zipfilePath));
        ZipEntry entry;
        long total = 0;
        long trueSize = FileUtils.getZipTrueSize(zipfilePath);
        // A zero total would divide progress by zero, so extraction stops before any entry is
        // read.
        if (trueSize == 0){
            zis.close();
            if (callback != null){
                callback.onFinish(false);
            }
            return;
        }
        String rootPath = root.getCanonicalPath();
        while((entry = zis.getNextEntry()) != null){
            String originPath = entry.getName();

            File outFile = new File(root + File.separator + originPath);
            String outPath = outFile.getCanonicalPath();
            // Canonical paths resolve "..", so an entry like "../x" lands outside root and is
            // rejected; the appended separator keeps a sibling such as /out2 from matching root
            // /out.
            if (!outPath.equals(rootPath) && !outPath.startsWith(rootPath + File.separator)){
                zis.close();
                throw new IOException("Zip entry is outside of the target directory: " + originPath);
            }
            if (entry.isDirectory()){
                outFile.mkdirs();
                continue;
            }
            // Existing files are kept here and then truncated by FileOutputStream, so extraction
            // overwrites them.
            if (!outFile.exists()){
                outFile.getParentFile().mkdirs();
                outFile.createNewFile();
            }
            if (callback != null) {
                callback.onNewFile(FileUtils.getName(originPath), outFile.getAbsolutePath(), originPath);
            }
            FileOutputStream fos = new FileOutputStream(outFile);

            byte[] buffer = new byte[1024];
            int count = 0;
            while ((count = zis.read(buffer)) != -1){
                fos.write(buffer, 0, count);
                fos.flush();
                // total spans all entries, so progress is for the whole archive, e.g. 512 bytes
                // written of 2048 gives 0.25.
                total += count;
                if (callback != null) {
                    callback.onProgress(FileUtils.getName(originPath), outFile.getAbsolutePath(), originPath, total*1f/trueSize);
                }
            }
            fos.close();
        }
        zis.close();
        if (callback != null) {
            callback.onFinish(true);
        }
    }

    /**
     * 复制单个文件
     *
     * @param in         输入文件inputStream
     * @param targetPath 复制后的文件名
     * @return boolean 成功标志
     */
    public static boolean copyFile(InputStream in, String targetPath) {
        // Overwrites targetPath; any error is printed and reported as false instead of thrown. Both
        // streams are closed on every path.
        // 新建文件输出流
        try (InputStream input = in; FileOutputStream outputStream = new FileOutputStream(targetPath)) {

            // 缓冲数组
            byte[] b = new byte[1024];
            int length = 0;
            // 读入原文件
            while ((length = in.read(b)) != -1) {
                outputStream.write(b, 0, length);
            }

            in.close();
            // 刷新输出流
            outputStream.flush();
            // 关闭流
            outputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static long getZipTrueSize(String filepath) {
        long size = 0;
        // Sizes come from ZipFile's entry list without reading entry data; if opening or listing
        // fails, the error is printed and the sum so far is returned, which is 0 when opening
        // fails.
        try (ZipFile zipFile = new ZipFile(filepath)) {
            Enumeration<? extends ZipEntry> en = zipFile.entries();
            while (en.hasMoreElements()) {
                size += en.nextElement().getSize();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return size;
    }

}
