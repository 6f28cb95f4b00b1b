/*
 * Finds and creates the app's video, cache and download directories, extracts a zip bundled in
 * assets, and deletes files or whole trees. The delete helpers handle failure differently:
 * deleteRecursive and deleteContentsRecursive stop at the first deletion that fails and report it,
 * while deleteTree ignores failures.
 */
package com.tellenix.util;

import android.content.Context;
import android.os.Environment;

import com.tellenix.exam.ExamConfig;
import com.tellenix.global.EverStarApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {
	public static String getVideoPath() {

		String path = "";
		File file = new File(EverStarApplication.productPath);
		if (!file.exists()) {
			ExamConfig.getStoragePath(EverStarApplication.appContext);
		}
		// "Video" is appended with no separator, so productPath must end with one for the folder
		// to sit inside it.
		path = EverStarApplication.productPath + "Video"; // 下载视频的文件夹
		File file_video = new File(path);
		if (!file_video.getParentFile().exists()) {
			file_video.getParentFile().mkdirs();
		}
		if (!file_video.exists()) {
			file_video.mkdirs();
		}
		return path;
	}

	public static String getCachePath(Context context) {
		// The external cache is used when external storage is mounted or built in; otherwise the
		// internal cache directory is used.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable() ? context.getExternalCacheDir().getPath()
				: context.getCacheDir().getPath();
	}

	public static void unzipFromAssets(Context context, String zipFileAtAssets, String targetDirectory, boolean cover) throws IOException {
		int BUFF_SIZE = 1024 * 1024; // 1M Byte

		File file = new File(targetDirectory);
		if (!file.exists()) {
			file.mkdirs();
		}

		InputStream in = context.getAssets().open(zipFileAtAssets);
		ZipInputStream zis = new ZipInputStream(in);

		ZipEntry ze = null;
		byte[] buffer = new byte[BUFF_SIZE];
		// Entries are read in archive order from one stream, and the 1 MiB buffer is reused for
		// each file.
		while ((ze = zis.getNextEntry()) != null) {
			if (ze.isDirectory()) {
				File folder = new File(targetDirectory + File.separator + ze.getName());
				if (cover || !folder.exists()) {
					// mkdir creates only one level, so a nested folder needs its parent's entry to
					// appear earlier in the archive.
					folder.mkdir();
				}
			} else {

				File unzipFile = new File(targetDirectory + File.separator + ze.getName());
				// With cover false, existing files and folders are left as they are; with true,
				// files are rewritten.
				if (cover || !unzipFile.exists()) {
					unzipFile.createNewFile();

					FileOutputStream fout = new FileOutputStream(unzipFile);
					int readLen;
					while ((readLen = zis.read(buffer)) > 0) {
						fout.write(buffer, 0, readLen);
					}
					fout.close();
				}
			}
		}
		zis.close();
	}

	public static void deleteByPath(String path) {
		File f = new File(path);
		if (f.exists()) {
			deleteRecursive(f);
		}
	}

	/**
	 * 删除文件或目录
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
		boolean isok = true;
		if (fileOrDirectory.isDirectory()) {
			String[] children = fileOrDirectory.list();
			// Stops at the first child that can't be deleted and returns false, leaving later
			// siblings and this directory in place.
			for (int i = 0; i < children.length; i++) {
				isok = deleteRecursive(new File(fileOrDirectory, children[i]));
				if (isok) {
				} else {
					return isok;
				}
			}
		}
		isok = fileOrDirectory.delete();
		return isok;
	}

	/**
	 * 删除内容，includeDir 为 true 时同时删除目录本身
	 */
	public static boolean deleteContentsRecursive(File fileOrDirectory, boolean includeDir) {
		boolean isok = true;
		if (fileOrDirectory.isDirectory()) {
			String[] children = fileOrDirectory.list();
			for (int i = 0; i < children.length; i++) {
				isok = deleteRecursive(new File(fileOrDirectory, children[i]));
				if (isok) {
				} else {
					return isok;
				}
			}
		}
		// With includeDir false the result is true once every child is removed, and also for an
		// empty directory or a plain file, which is not deleted.
		if (includeDir) {
			isok = fileOrDirectory.delete();
		}
		return isok;
	}

	/**
	 * 获取下载路径
	 */
	public synchronized static String getDownloadDir(Context context) {
		String path;
		// 下载路径
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			path = Environment.getExternalStorageDirectory() + "/" + "Brightpath/KUAIJICONGYE" + "/";
		} else {
			path = context.getFilesDir().getPath() + "/" + "KUAIJICONGYE" + "/";
		}

		File file = new File(path);
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		if (!file.exists()) {
			file.mkdirs();
		}
		return path;
	}
	
    public static void clearResourceCache(){
    	String dir = getDownloadDir(EverStarApplication.appContext);
    	File fileDir = new File(dir, "Resource");
    	if(fileDir.exists()){
    		deleteRecursive(fileDir);
    	}
    }


	/**
	 * 清除文件，无论 文件还是 文件夹
	 */
	public static void deleteTree(File file) {
		if (file.isFile()) {
			file.delete();
		} else if (file.isDirectory()) {
			File[] files = file.listFiles();
			// A directory whose listing is empty or fails is deleted directly.
			if(files == null || files.length == 0) {
				file.delete();
				return;
			}
			for (File f : files) {
				deleteTree(f);
			}
			file.delete();
		}
	}
}
