/*
 * Reads and writes text through java.io: plain files, gzip-compressed files and app assets, all
 * through one eagerly created shared instance. Readers and writers are built without a charset, so
 * the platform default encoding applies. Every read path joins lines with their separators
 * dropped. Except for readToAsset and the stream openers, errors are printed and swallowed. Reads
 * then return what was collected so far, or "" for the gzip path. Writes report WRITE_SUCCESS (0)
 * or WRITE_FAILED (-1).
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 文件操作管理器
 * <p>
 */
public class FileOperationManager
{

    /**
     * These codes are instance fields, not static, so callers compare against them through the
     * shared instance.
     */
    public final int WRITE_FAILED = -1;

    public final int WRITE_SUCCESS = 0;

    private static final FileOperationManager mFileOperationManager = new FileOperationManager();

    private FileOperationManager()
    {

    }

    public static FileOperationManager newInstance()
    {

        return mFileOperationManager;
    }

    public BufferedReader obtainBufferedReader(InputStream in)
    {

        return new BufferedReader(new InputStreamReader(in));
    }

    public BufferedWriter obtainBufferedWriter(OutputStream os)
    {

        return new BufferedWriter(new OutputStreamWriter(os));
    }

    public InputStream openFileStream(String directory) throws FileNotFoundException
    {

        File file = new File(directory);
        if (!file.exists())
        {
            // For a missing file only the parent directories are created, and the FileInputStream
            // below then throws FileNotFoundException.
            file.getAbsoluteFile().getParentFile().mkdirs();
        }
        return new FileInputStream(file);
    }

    public GZIPInputStream openGZIPInputStream(InputStream in) throws IOException
    {

        return new GZIPInputStream(in);
    }

    public GZIPOutputStream openGZIPOutputStream(OutputStream out) throws IOException
    {

        return new GZIPOutputStream(out);
    }

    public String readToAsset(Context context, String uri) throws IOException
    {

        AssetManager am = context.getAssets();
        // A missing asset makes am.open throw, and that IOException reaches the caller.
        // readToBuffered closes the reader chain once it has been opened.
        return newInstance().readToBuffered(newInstance().obtainBufferedReader(am.open(uri)));
    }

    /**
     * 读取缓存流信息
     * 
     * @param reader
     * @return
     */
    public String readToBuffered(BufferedReader reader)
    {

        StringBuffer sb = new StringBuffer();
        String line = null;
        try
        {
            // readLine strips line terminators, so a file holding "a\nb" comes back as "ab".
            while ((line = reader.readLine()) != null)
            {
                sb.append(line);
            }
        }
        catch (IOException e1)
        {
            e1.printStackTrace();
        }
        finally
        {
            try
            {
                // Closing the reader also closes the stream it wraps, whatever happened while
                // reading.
                reader.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        return sb.toString();
    }

    public String readToFile(String fileName)
    {

        StringBuffer sb = new StringBuffer();
        FileInputStream in = null;
        try
        {
            in = (FileInputStream) openFileStream(fileName);
            BufferedReader reader = obtainBufferedReader(in);
            String data = null;
            while ((data = reader.readLine()) != null)
            {
                sb.append(data);
            }

        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        // After a failure, this is whatever was read before the error, for example "" when the
        // file is missing.
        return sb.toString();
    }

    public String readToGZIPFile(String fileName)
    {

        File file = new File(fileName);
        if (file.exists())
        {
            try
            {
                FileInputStream fis = new FileInputStream(file);
                try
                {
                    GZIPInputStream gis = openGZIPInputStream(fis);
                    // A file that is not valid gzip makes openGZIPInputStream throw IOException,
                    // which ends in the "" return below.
                    return readToBuffered(obtainBufferedReader(gis));
                }
                finally
                {
                    fis.close();
                }
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        // A missing file and a failed read both give "".
        return "";
    }

    public boolean removeFiles(String directory)
    {

        // Result is true when the directory listed at least one entry, whatever each delete
        // returned. An empty directory, a plain file or a missing path gives false. Only direct
        // entries are deleted, and non-empty subdirectories stay, because File.delete cannot
        // remove them.
        boolean flag = false;
        File file = new File(directory);
        File[] files = file.listFiles();
        if (files != null && files.length > 0)
        {
            for (int i = 0; i < files.length; i++)
            {
                files[i].delete();
            }
            flag = true;
        }
        return flag;
    }

    /**
     * 写入文件流
     * 
     * @param directory
     * @param data
     * @return
     */
    public int writeToFile(String directory, String data)
    {

        BufferedWriter writer = null;
        int result = WRITE_FAILED;
        try
        {
            File file = new File(directory);
            if (!file.exists())
            {
                // Only parent directories are made. FileOutputStream then creates the file, or
                // truncates it if it exists, so earlier content is replaced.
                file.getAbsoluteFile().getParentFile().mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(file);
            writer = obtainBufferedWriter(fos);
            writer.write(data);
            writer.flush();
            // Set only after write and flush both succeed, so an IOException during opening,
            // writing or flushing leaves -1.
            result = WRITE_SUCCESS;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (writer != null)
                {
                    writer.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        return result;
    }

    public int writeToGZIPFile(String directory, String fileName, String data)
    {

        BufferedWriter writer = null;
        int result = WRITE_FAILED;
        try
        {
            File file = new File(directory);
            if (!file.exists())
            {
                // Here the directory argument itself is created, unlike writeToFile, which treats
                // its path as the file.
                file.mkdirs();
            }
            // Plain concatenation, so directory must end with a separator: "cache/" + "a.gz" gives
            // "cache/a.gz", but "cache" + "a.gz" gives "cachea.gz".
            file = new File(directory + fileName);
            GZIPOutputStream gos = openGZIPOutputStream(new FileOutputStream(file));
            writer = obtainBufferedWriter(gos);
            writer.write(data);
            writer.flush();
            result = WRITE_SUCCESS;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (writer != null)
                {
                    // Closing the writer closes the GZIPOutputStream, which finishes the
                    // compressed data. flush alone does not complete the gzip file.
                    writer.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        return result;
    }

}
