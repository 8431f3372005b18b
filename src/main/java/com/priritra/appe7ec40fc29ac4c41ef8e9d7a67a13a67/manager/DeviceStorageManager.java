/*
 * Reports storage figures in MB for one selected directory through a single shared instance. Each
 * query builds a fresh StatFs on the current path, so results reflect the moment of the call. The
 * path starts at the system root directory and changes only through setDirectory.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

@SuppressLint("NewApi")
public class DeviceStorageManager {

	public static final int DEFAULT_CAPACITY = 1024;
	
	private static final DeviceStorageManager mDeviceStorageManager = new DeviceStorageManager();
	
	private String path;

	private DeviceStorageManager()
	{

        setDirectory(DirectoryType.ROOT_DIRECTORY);
	}

	public static DeviceStorageManager newInstance()
	{

		return mDeviceStorageManager;
	}

	public int getAvailableBlocks()
	{

		return (int) getStatFs().getAvailableBlocksLong();
	}

	public int getBlockCount()
	{

        return (int) getStatFs().getBlockCountLong();
	}

	public int getBlockSize()
	{

        return (int) getStatFs().getBlockSizeLong();
	}

	public String getDirectory(DirectoryType type)
	{

		return type.getDirectory();
	}

	/**
	 * 返回当前设备的可用容量(MB)
	 * 
	 * @return
	 */
	public long getRemainSpace()
	{

		// The cast makes block size times blocks a long product before the two divisions by 1024;
		// for example, 4096 × 262144 = 1073741824 bytes gives 1024 MB.
		return (long) getBlockSize() * getAvailableBlocks() / DEFAULT_CAPACITY / DEFAULT_CAPACITY;
	}

	public StatFs getStatFs()
	{

		// A new StatFs is created on every call, so each getter reads current values for whatever
		// path is set now.
		return new StatFs(path);
	}

	/**
	 * 返回当前设备的总容量(MB)
	 * 
	 * @return
	 */
	public long getTotalCapacity()
	{

		return (long) getBlockSize() * getBlockCount() / DEFAULT_CAPACITY / DEFAULT_CAPACITY;
	}

	public boolean isStoregeAvailable()
	{

		// This checks external storage state only, whatever directory is selected.
		return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
	}

	public void setDirectory(DirectoryType type)
	{

        this.path = type.getDirectory();
	}

    public static enum DirectoryType {
        /**
         * Each path is computed once, when the enum is first loaded, with a separator appended.
         */
        SDCARD_DIRECTORY(Environment.getExternalStorageDirectory() + File.separator), DOWNLOAD_CACHE_DIRECTORY(
                Environment.getDownloadCacheDirectory() + File.separator), DATA_DIRECTORY(
                Environment.getDataDirectory() + File.separator), ROOT_DIRECTORY(Environment
                .getRootDirectory() + File.separator);

        private String directory;

        private DirectoryType(String directory)
        {

            setDirectory(directory);
        }

        private void setDirectory(String directory)
        {

            this.directory = directory;
        }

        public String getDirectory()
        {

            return directory;
        }

    }
}
