/*
 * Reads and copies files out of the bundled assets through the application context's AssetManager.
 * copyAssetsPath walks an asset folder recursively, using isAssetsDirs to tell folders from files
 * and copyAssets to write each file, while getContentFromAssets reads one asset into a string.
 * Errors are printed and swallowed rather than thrown.
 */
package com.welraria.g2u.utils;

import android.content.res.AssetManager;

import com.welraria.g2u.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsUtil {
	public static final String TAG = "AssetsUtil";
	/**
	 * 判断assets目录下是否为父目录文件
	 */
	public static boolean isAssetsDirs(String path) {
		AssetManager assetManager = App.getContext().getAssets();
		try {
			// Opening succeeds for a file, which returns false; any failure, including a missing
			// path, falls through and is reported as a folder.
			assetManager.open(path).close();
			return false;
		} catch (FileNotFoundException e) {
			LogUtil.e(path + "文件不存在");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * 拷贝资源目录文件夹
	 */
	public static boolean copyAssetsPath(String sourcPath, String destPathDir) {
		AssetManager assetManager = App.getContext().getAssets();
		File target;
		String[] fileNames;
		try {
			fileNames = assetManager.list(sourcPath);
			for (String aFileOrDirName : fileNames) {
				// Each entry keeps its relative name under destPathDir, so the asset tree is
				// mirrored level by level.
				target = new File(destPathDir + "/" + aFileOrDirName);
				LogUtil.d("assets", "aFileOrDirName:" + aFileOrDirName + ", N_DIR:" + target.getPath());
				if (isAssetsDirs(sourcPath + "/" + aFileOrDirName)) {
					if (!target.exists())
						target.mkdirs();
					copyAssetsPath(sourcPath + "/" + aFileOrDirName, destPathDir + "/" + aFileOrDirName);
				} else {
					copyAssets(sourcPath + "/" + aFileOrDirName, destPathDir + "/" + aFileOrDirName);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns true even when listing or a copy fails, since exceptions are only printed.
		return true;
	}

	/**
	 * 复制Assets内容到目标文件
	 * @param sourcePath assets内路径
	 * @param destPath 目标文件路径(带文件名)
     */
	public static void copyAssets(String sourcePath, String destPath) {
		File file = new File(destPath);
		// An existing destination file is left untouched, so repeating the copy never overwrites
		// earlier files.
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			AssetManager assetManager = App.getContext().getAssets();
			try {
				// Closes both streams, and a failed copy leaves no truncated file behind.
				FileUtil.inputStream2File(assetManager.open(sourcePath), destPath);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取jsonAssets目录文件
	 * @param name 就是文件名称
     */
	public static String getContentFromAssets(String name) {
		AssetManager asset = App.getContext().getAssets();
		String result = "";
		try (InputStream input = asset.open(name)) {
			InputStreamReader reader = new InputStreamReader(input);
			BufferedReader bufferedReader = new BufferedReader(reader);
			String line = bufferedReader.readLine();
			while (line != null) {
				// Lines are joined with no separator, so line breaks are lost; on an error,
				// whatever was read so far, possibly empty, is returned.
				result += line;
				line = bufferedReader.readLine();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
}
