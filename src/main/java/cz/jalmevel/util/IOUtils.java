package cz.jalmevel.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.importer.StorageHelper;

/**
 * Basic Input/Output utilities
 */
public class IOUtils {

	private static final String TAG = "IOUtils";

	/**
	 * Closes closeable and ignores exceptions.
	 *
	 * @param c closeable
	 */
	public static void closeSilently(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				Log.w(TAG, "Error while closing closable", e);
			}
		}
	}

	/**
	 * Closes closeable but sends up the IOException
	 *
	 * @param c closeable
	 * @throws IOException if I/O error occurs
	 */
	public static void close(Closeable c) throws IOException {
		if (c != null) {
			c.close();
		}
	}

	/**
	 * Copies all the data from the input to the output and closes both streams
	 *
	 * @param is input
	 * @param os output
	 */
	public static void copy(InputStream is, OutputStream os) {
		// Closes both streams even on success, so callers must not use either stream afterwards.
		// Any failure, including IOException, is rethrown unchecked.
		byte[] bytes = new byte[1024];
		int bytesRead;
		try {
			while ((bytesRead = is.read(bytes)) != -1) {
				os.write(bytes, 0, bytesRead);
			}
		} catch (Exception e) {
			throw new RuntimeException("Error while copying streams", e);
		} finally {
			closeSilently(is);
			closeSilently(os);
		}
	}

	/**
	 * Closes the caller's input stream too. An existing target file is overwritten.
	 */
	public static void copyFile(InputStream is, File target) {
		byte[] bytes = new byte[1024];
		int bytesRead;
		OutputStream out = null;
		try {
			out = new BufferedOutputStream(new FileOutputStream(target));
			while ((bytesRead = is.read(bytes)) != -1) {
				out.write(bytes, 0, bytesRead);
			}
		} catch (Exception e) {
			throw new RuntimeException("Cannot copy asset files", e);
		} finally {
			closeSilently(is);
			closeSilently(out);
		}
	}

	/**
	 * Copies assets file to destination file
	 *
	 * @param context         context
	 * @param assetFile       asset file
	 * @param destinationFile destination
	 * @param silently        will raise an exception if copy operation fails if it's set to <code>false</code>
	 */
	public static void copyAssetsFile(Context context, String assetFile, String destinationFile, boolean silently) {
		AssetManager assetManager = context.getAssets();

		InputStream in = null;
		OutputStream out = null;
		try {
			in = assetManager.open(assetFile);
			File dstFile = new File(destinationFile);
			// destinationFile needs a parent directory component, because ensureDirExists does not
			// accept null.
			ensureDirExists(dstFile.getParentFile());
			out = new FileOutputStream(dstFile);
			// copy already closes both streams. The finally block only matters when the failure
			// happened before copy ran.
			copy(in, out);
		} catch (Exception e) {
			Log.e(TAG, "Cannot copy asset file " + assetFile + " to " + destinationFile, e);
			// With silently set, failures are only logged and the method returns normally.
			if (!silently) {
				throw new RuntimeException("Cannot copy asset file " + assetFile + " to " + destinationFile, e);
			}
		} finally {
			try {
				close(in);
				close(out);
			} catch (Exception e) {
				Log.e(TAG, "Cannot close " + assetFile + " or " + destinationFile, e);
				if (!silently) {
					throw new RuntimeException("Cannot close " + assetFile + " or " + destinationFile, e);
				}
			}
		}
	}

	/**
	 * Copies only the direct entries of assetFolder, one level deep.
	 */
	public static void copyAssetsFolder(Context context, String assetFolder, String dstFolder) {

		AssetManager assetManager = context.getAssets();
		String[] files = null;
		try {
			files = assetManager.list(assetFolder);
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
		}
		for (String filename : files) {
			InputStream in = null;
			try {
				String fullAssetPath = assetFolder + "/" + filename;
				in = assetManager.open(fullAssetPath);
				// The asset path is repeated under dstFolder: folder "maps" with dstFolder "/x"
				// gives "/x/maps/a.png".
				String outputFileFullPath = dstFolder + "/" + fullAssetPath;
				File destination = new File(outputFileFullPath);
				ensureDirExists(destination.getParentFile());
				OutputStream out = new FileOutputStream(outputFileFullPath);
				copy(in, out);
				in.close();
				out.flush();
				out.close();
			} catch (Exception e) {
				// A failing file is logged and its input closed, and the remaining files are still
				// copied.
				closeSilently(in);
				Log.e(TAG, e.getMessage());
			}
		}
	}

    public static void copyAssetsFolderUsingStorageHelper(Context context, String assetFolder) {

        AssetManager assetManager = context.getAssets();
        String[] files = null;
        try {
            files = assetManager.list(assetFolder);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
        for (String filename : files) {
            InputStream in = null;
            try {
                String fullAssetPath = assetFolder + "/" + filename;
                in = assetManager.open(fullAssetPath);

                // StorageHelper decides where the file lands. The parent directory is still
                // created here before writing.
                File destination = StorageHelper.getInstance().saveFile(fullAssetPath,3000000L);
                ensureDirExists(destination.getParentFile());
                OutputStream out = new BufferedOutputStream(new FileOutputStream(destination));

                copy(in, out);
            } catch (Exception e) {
                closeSilently(in);
                Log.e(TAG, e.getMessage());
            }
        }
    }

	/**
	 * Reads the contents of <code>file</code> and returns it as byte[]
	 *
	 * @param file file to read
	 * @return contents of the file as byte[]
	 */
	public static byte[] readFileAsBytes(File file) {
		InputStream in = null;
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		try {
			in = new BufferedInputStream(new FileInputStream(file));
			copy(in, os);
			// Reading after copy closed os works, because closing a ByteArrayOutputStream has no
			// effect.
			return os.toByteArray();
		} catch (Exception e) {
			throw new RuntimeException("Cannot read file", e);
		} finally {
			closeSilently(in);
			closeSilently(os);
		}
	}

	/**
	 * Reads the contents of <code>file</code> and returns it as String, using <code>encoding</code> encoding
	 *
	 * @param file     file to read
	 * @param encoding which encoding should be used for String
	 * @return contents of the file as encoded into <code>encoding</code> encoding String
	 */
	public static String readFileAsString(File file, String encoding) {
		try {
			// An unknown encoding name ends up wrapped in the RuntimeException.
			return new String(readFileAsBytes(file), encoding);
		} catch (Exception e) {
			throw new RuntimeException("Cannot read file", e);
		}
	}

	/**
	 * If <code>dir</code> directory doesn't exists creates them and returns the <code>dir</code>
	 *
	 * @param dir directory
	 * @return <code>dir</code>
	 */
	public static File ensureDirExists(File dir) {
		// dir must not be null. The result of mkdirs is ignored, so the returned directory may
		// still not exist.
		if (!dir.exists()) dir.mkdirs();
		return dir;
	}

	/**
	 * Checks if external storage is available for read and write
	 *
	 * @param readonly if only reading is needed
	 * @throws RuntimeException if not available
	 */
	public static void checkExternalStorageState(boolean readonly) throws RuntimeException {
		String state = Environment.getExternalStorageState();

		boolean mExternalStorageAvailable = false;
		boolean mExternalStorageWriteable = false;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			mExternalStorageAvailable = mExternalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// We can only read the media
			mExternalStorageAvailable = true;
			mExternalStorageWriteable = false;
		} else {
			// Something else is wrong. It may be one of many other states, but all we need
			// to know is we can neither read nor write
			mExternalStorageAvailable = mExternalStorageWriteable = false;
		}

		// A read-only request fails only when storage is not mounted at all. A read-write request
		// fails unless storage is mounted writable.
		if ((!readonly || !mExternalStorageAvailable) && (!mExternalStorageWriteable || readonly)) {
			throw new RuntimeException("External storage cannot be used (readonly=" + readonly + ")");
		}
	}

	/**
	 * Provides path to application root folder at external storage
	 *
	 * @param context context
	 * @return path to application root folder at external storage
	 */
	public static File externalStorageAppRoot(Context context) {
		File root = Environment.getExternalStorageDirectory();

		String pName = context.getPackageName();
		// Builds <external root>/Android/data/<package name> and creates it if missing.
		File out = new File(root.getPath() + "/Android/data/" + pName);
		return ensureDirExists(out);
	}

	/**
	 * If application data directory is not exists it is created
	 *
	 * @param context context
	 * @return application data directory
	 */
	public static File getAppDataDirectory(Context context) {
		return ensureDirExists(new File(externalStorageAppRoot(context), "data"));
	}

	/**
	 * If temporary directory is not exists it is created
	 *
	 * @param context context
	 * @return temporary directory
	 */
	public static File getTmpDirectory(Context context) {
		return ensureDirExists(new File(externalStorageAppRoot(context), "tmp"));
	}

	/**
	 * If image cache directory is not exists it is created
	 *
	 * @param context context
	 * @return Image cache directory
	 */
	public static File getImageCacheDirectory(Context context) {
		return ensureDirExists(new File(externalStorageAppRoot(context), "img-cache"));
	}

	/**
	 * Convenience function for creating a file from path
	 *
	 * @param path path
	 * @return null if <code>path</code> is null or empty or new File(path)
	 */
	public static File file(String path) {
		return StringUtils.isEmpty(path) ? null : new File(path);
	}

	/**
	 * Returns true if <code>file</code> is exists. Null safe.
	 *
	 * @param file file. Can be null.
	 * @return true if <code>file</code> is exists, false otherwise.
	 */
	public static boolean isFileExists(File file) {
		return file != null && file.exists();
	}

	/**
	 * Returns true if file created on <code>filePath</code> is exists. Null safe.
	 *
	 * @param filePath file path. Can be null.
	 * @return true if file created on <code>filePath</code> is exists, false otherwise.
	 */
	public static boolean isFileExists(String filePath) {
		return StringUtils.isNotEmpty(filePath) && isFileExists(new File(filePath));
	}

	/**
	 * Deletes file created on <code>filePath</code> if it exists.
	 *
	 * @param filePath file path. Can be null.
	 * @return true if file created on <code>filePath</code> was deleted, false otherwise.
	 */
	public static boolean deleteFileIfExists(String filePath) {
		return StringUtils.isNotEmpty(filePath) ? deleteFileIfExists(new File(filePath)) : false;
	}

	/**
	 * Deletes <code>file</code> if it exists.
	 *
	 * @param file file to delete. Can be null.
	 * @return true if <code>file</code> was deleted, false otherwise.
	 */
	public static boolean deleteFileIfExists(File file) {
		return isFileExists(file) ? file.delete() : false;
	}

	/**
	 * Recursively deletes file or directory
	 *
	 * @param fileOrDirectory file or directory
	 */
	public static void deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory.exists()) {
			if (fileOrDirectory.isDirectory())
				for (File child : fileOrDirectory.listFiles()) {
					deleteRecursive(child);
				}

			fileOrDirectory.delete();
		}
	}

	public static long bytesToMegabytes(long bytes) {
		final long MEGABYTE = 1024L * 1024L;
		// Integer division by 1 MiB: 1572864 gives 1, and anything below 1048576 gives 0.
		return bytes / MEGABYTE;
	}

	/**
	 * Reads the contents of <code>inputStream</code> and returns it as String, using the platform default encoding
	 *
	 * @param inputStream
	 *            stream to read
	 * @return contents of the stream as String
	 */
	public static String readInputStreamAsString(InputStream inputStream) {
		InputStream in = null;
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		try {
			in = new BufferedInputStream(inputStream);
			copy(in, os);
			// Decodes with the platform default charset. The caller's stream is closed here.
			return os.toString();
		} catch (Exception e) {
			throw new RuntimeException("Cannot read file", e);
		} finally {
			closeSilently(in);
			closeSilently(os);
		}
	}
}
