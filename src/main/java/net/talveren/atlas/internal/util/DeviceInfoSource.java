/*
 * Holds a per-install identifier, an uppercase random UUID string saved in a file under the
 * "atlas" storage directory. init opens that storage, reuses the stored value if it parses as a
 * UUID, and otherwise generates and saves a new one, throwing if the write fails. getUndi returns
 * null and isReady false until init succeeds; ExternalStorage needs AppInfoSource's context to be
 * set first.
 */
package net.talveren.atlas.internal.util;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.util.UUID;

import net.talveren.atlas.AtlasError;

public class DeviceInfoSource {

	private static final String TAG = "DeviceInfoSource";

	private static ExternalStorage sStorage = null;

	public static final String ATLAS_DIRNAME = "atlas";
	public static final String UNDI_FILENAME = "undi";
	/**
	 * Length of a canonical UUID string, 32 hex digits plus 4 hyphens; readFile reads no more than
	 * this.
	 */
	public static final int UNDI_LENGTH = 36;

	private static String sUndi = null;

	private static boolean fetchUndi() {
		boolean fetched = false;
		if (sStorage != null) {
			if (sStorage.fileExists(UNDI_FILENAME)) {
				final String fetchedUndi = sStorage.readFile(UNDI_FILENAME,
						UNDI_LENGTH);
				// An unreadable or malformed file leaves sUndi unchanged, so init then writes a
				// fresh identifier over it.
				if (verifyUndi(fetchedUndi)) {
					sUndi = fetchedUndi;
				}
				fetched = sUndi != null;
			}
		}
		return fetched;
	}

	@NonNull
	private static String generateUndi() {
		return UUID.randomUUID().toString().toUpperCase();
	}

	public static String getUndi() {
		return sUndi;
	}

	/**
	 * Initialization function that throw {@link IOException} if save new undi to storage fails.
	 *
	 * @throws IOException
	 * @throws AtlasError
	 */
	public static void init() throws IOException, AtlasError {
		sStorage = new ExternalStorage(ATLAS_DIRNAME);
		if (!fetchUndi()) {
			if (!saveUndi(generateUndi())) {
				throw new IOException("save undi to external storage failed");
			}
		}
	}

	public static boolean isReady() {
		return sUndi != null;
	}

	private static boolean saveUndi(@NonNull String newUndi) {
		if (sStorage == null) {
			return false;
		}

		final boolean success = sStorage.writeToFile(UNDI_FILENAME, newUndi);
		if (success) {
			sUndi = newUndi;
		}

		return success;
	}

	/**
	 * A null input, as readFile returns on failure, makes fromString throw NullPointerException
	 * and counts as invalid, as does any text fromString rejects.
	 */
	private static boolean verifyUndi(@NonNull String undi) {
		boolean result = true;
		try {
			UUID.fromString(undi);
		} catch (NullPointerException e) {
			result = false;
		} catch (IllegalArgumentException e) {
			result = false;
		}
		return result;
	}

}
