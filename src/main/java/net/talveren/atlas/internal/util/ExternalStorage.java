/*
 * Gives file access inside one directory named by dirName, placed under the external storage root
 * plus the package name when external media is mounted, and under an app-private directory
 * otherwise. The constructor resolves and creates that directory, so it throws if the shared
 * context is not set or the directory cannot be made. After that, files are addressed by name
 * relative to it: fileExists checks one, readFile returns up to a given number of bytes as a
 * string, and writeToFile replaces a file's whole content. Read and write failures are logged and
 * reported as null or false, not thrown.
 */
package net.talveren.atlas.internal.util;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import net.talveren.atlas.AtlasError;

class ExternalStorage {
	
	private static final String TAG = "ExternalStorage";

	private String mPath;
	
	/**
	 * Close errors are only logged, so a failed close never changes the result of the read or
	 * write.
	 */
	private void closeIO(Closeable closeable) {
		if(closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				GLog.d(TAG, e.getMessage());
			}
		}
	}
	
	private boolean isMediaMounted() {
		final String state = Environment.getExternalStorageState();
		return (state.equals(Environment.MEDIA_MOUNTED));
	}
	
	/**
	 * Mounts (or creates) an external storage directory, or a directory under the default package named
	 * dirName
	 * 
	 * @param dirName
	 * @throws java.io.IOException
	 */
	public ExternalStorage(String dirName) throws IOException, AtlasError {
		final Context context = AppInfoSource.getContext();
		if (context == null) {
			throw AtlasError.SDK_NOT_INITIALIZED;
		}

		String basePath;

		if(isMediaMounted()){		
			final String sdcardPath = Environment.getExternalStorageDirectory()
				.getPath();
			// Path is the external storage root plus the package name, then dirName below it.
			basePath = sdcardPath + File.separator +
					context.getPackageName();
		} else {
			
			// getDir returns a private directory for the name, creating it if needed.
			basePath  = context.getDir(context.getPackageName(),
					Context.MODE_PRIVATE).getPath();
			GLog.w(TAG, "External Storage is not mounted!" +
					" Using internal storage.");
		}
	
		// Canonical path resolves any ".." in dirName before the directory is created.
		mPath = new File(basePath, dirName).getCanonicalPath();
		final File atlasDirectory = new File(mPath);
		// mkdirs also creates missing parents; it is called only when the directory is absent.
		if (!atlasDirectory.exists() && !atlasDirectory.mkdirs()) {
			throw new IOException("Failed to create directory: " + mPath);
		}
		atlasDirectory.setReadable(true);
		atlasDirectory.setWritable(true);
	}
	
	public boolean fileExists(@NonNull String filename) {
		return new File(mPath, filename).exists();
	}
	
	public String readFile(@NonNull String filename, int maxLength) {
		FileInputStream in = null;
		try {
			final File file = new File(mPath, filename);
			in = new FileInputStream(file);
			final byte[] buffer = new byte[maxLength];
			// One read call of at most maxLength bytes; an empty file returns -1, which makes the
			// String constructor throw an IndexOutOfBoundsException, caught below so the method
			// returns null.
			final int size = in.read(buffer, 0, maxLength);
			return new String(buffer, 0, size);
		} catch (IndexOutOfBoundsException | NullPointerException 
				| IOException e) {
			GLog.e(TAG, e.getMessage());
		} finally {
			closeIO(in);
		}

		return null;
	}
	
@SuppressWarnings("ResultOfMethodCallIgnored")
	public boolean writeToFile(@NonNull String filename, @NonNull String content) {
		OutputStream out = null;
		try {
			File file = new File(mPath, filename);
			// Opening without append truncates, so the file holds only the new content, encoded
			// with the platform default charset.
			out = new FileOutputStream(file);
			out.write(content.getBytes());

			return true;

		} catch (IOException e) {
			GLog.e(TAG, e.getMessage());
		} finally {
			closeIO(out);
		}

		return false;
	}
}
