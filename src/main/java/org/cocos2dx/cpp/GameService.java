/*
 * Runs as a bound service that answers Messenger requests with checks on the running app.
 * MessageHandler maps each request code to a check, which returns a result code and leaves its
 * payload in the static data bundle. The reply carries the result as what, the request code as
 * arg1 and the result again as arg2. Every key, file name and match pattern is kept as a byte
 * array and turned into a string by valueFrom. Outgoing values are hex-encoded by valueTo. Because
 * arg1, arg2 and data are static, each request overwrites what the previous one left.
 */
package org.cocos2dx.cpp;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;

public class GameService extends Service {

	public static final String TAG = "GameService";
	
    public static final byte[] DATA_KEY = {
		(byte)(0x44), (byte)(0x41), (byte)(0x54), (byte)(0x41),
	};
    public static final byte[] SPLIT_KEY = {
		(byte)(0x40),
	};
    public static final byte CODE = 0x14;
	/** So file List number. */
    public static final int SO_LIST_COUNT = 1;
    public static final byte[] SO_STATUS = {
		(byte)(0x53), (byte)(0x4F),
	};
    public static final byte[] SO_HASH = {
		(byte)(0x53), (byte)(0x48), (byte)(0x41), (byte)(0x31), (byte)(0x2D),
		(byte)(0x44), (byte)(0x69), (byte)(0x67), (byte)(0x65), (byte)(0x73),
		(byte)(0x74),
	};
	/** So file List. */
    public static final byte[] SO_LIST_STRING = {
		(byte)(0x6C), (byte)(0x69), (byte)(0x62), (byte)(0x2F), (byte)(0x61),
		(byte)(0x72), (byte)(0x6D), (byte)(0x65), (byte)(0x61), (byte)(0x62),
		(byte)(0x69), (byte)(0x2D), (byte)(0x76), (byte)(0x37), (byte)(0x61),
		(byte)(0x2F),
	};
    public static final byte[] PROC_FILE = {
		(byte)(0x2F), (byte)(0x70), (byte)(0x72), (byte)(0x6F), (byte)(0x63),
		(byte)(0x2F), (byte)(0x73), (byte)(0x65), (byte)(0x6C), (byte)(0x66),
		(byte)(0x2F), (byte)(0x73), (byte)(0x74), (byte)(0x61), (byte)(0x74),
		(byte)(0x75), (byte)(0x73),
	};
    public static final byte[] TRACER = {
		(byte)(0x54), (byte)(0x72), (byte)(0x61), (byte)(0x63), (byte)(0x65),
		(byte)(0x72), (byte)(0x50), (byte)(0x69), (byte)(0x64),
	};
	
	public static final int MSG_HOW_ARE_YOU = 10000;
	public static final int MSG_CHECK_LIB_LIST = 20000;
	public static final int MSG_CHECK_TRACER = 30000;
	public static final int MSG_VERIFY_SSL = 40000;
	public static final int REQ_VERIFY_SSL = 1000;
	
	public static final int RES_IM_FINE = 20101;
	public static final int RES_IM_SICK = 20201;
	public static final int RES_IT_KILLED = 30101;
	public static final int RES_NOT_FOUND = 30201;
	public static final int RES_ENABLE_VERIFY = 40101;
	public static final int RES_DISABLE_VERIFY = 40201;
	public static final int RES_DEFAULT = 99999;

	public static int arg1;

	public static int arg2;

	public static Bundle data;
	
	public static boolean msg(int msg) {
		return msg == MSG_HOW_ARE_YOU ||
			msg == MSG_CHECK_LIB_LIST ||
			msg == MSG_CHECK_TRACER ||
			msg == MSG_VERIFY_SSL;
	}
	
	public static String valueFrom(byte[] codeArray) {
		StringBuilder valueBuilder = new StringBuilder();
		for (byte b : codeArray) {
			valueBuilder.append(String.format("%c", b));
		}
		return valueBuilder.toString();
	}
	
	/**
	 * Subtracts CODE from each byte of the platform-charset encoding and prints the result as two
	 * uppercase hex digits. For example, "30201" becomes "1F1C1E1C1D", because '3' is 0x33 and
	 * 0x33 - 0x14 = 0x1F. Bytes below CODE go negative and print as eight hex digits.
	 */
	public static String valueTo(String rawValue) {
		StringBuilder codeBuilder = new StringBuilder();
		for (byte b : rawValue.getBytes()) {
			codeBuilder.append(String.format("%02X", b - CODE));
		}
		return codeBuilder.toString();
	}

	/**
	 * Always returns REQ_VERIFY_SSL and leaves data untouched. The MSG_VERIFY_SSL reply therefore
	 * carries whatever bundle the last request stored, normally the setting saved by a
	 * REQ_VERIFY_SSL message.
	 */
	private int checkVerifySSL() {
		
		return REQ_VERIFY_SSL;
	}
	
    private int checkLibraryList() {

        int checkResult = RES_IM_SICK;

        try {
            String sourceDir = getApplicationInfo().sourceDir;
            Map<String, Attributes> jarAttrMap;
            try (JarFile apkFile = new JarFile(sourceDir)) {
                jarAttrMap = apkFile.getManifest().getEntries();
            }
            Bundle rawBundle = new Bundle();
            // Walks the per-entry sections of the APK's manifest and keeps each entry whose name
            // contains the SO_LIST_STRING text, storing its encoded name mapped to its encoded
            // SO_HASH attribute. Exactly SO_LIST_COUNT matches are needed; zero matches or several
            // leave RES_IM_SICK.
            for (String soName : jarAttrMap.keySet()) {
				
                if (soName.contains(valueFrom(SO_LIST_STRING))) {
                    String rawHash = jarAttrMap.get(soName).getValue(valueFrom(SO_HASH));
                    rawBundle.putString(valueTo(soName), valueTo(rawHash));
                }
            }
			
            if (rawBundle.size() == SO_LIST_COUNT) {
                checkResult = RES_IM_FINE;
            }
			
            // data is replaced only after the scan succeeds. Any exception above keeps the
            // previous bundle, and the reply goes out with RES_IM_SICK.
            data = new Bundle();
            StringBuilder valueBuilder = new StringBuilder();
			// The payload is SO_STATUS, SPLIT_KEY and the result code, followed for each match by
			// SPLIT_KEY, the encoded name, SPLIT_KEY and the encoded hash.
			valueBuilder.append(valueFrom(SO_STATUS)).append(valueFrom(SPLIT_KEY)).append(checkResult);

            for (String rawName : rawBundle.keySet()) {
				
                String rawHash = rawBundle.get(rawName).toString();

                valueBuilder.append(valueFrom(SPLIT_KEY)).append(rawName)
                    .append(valueFrom(SPLIT_KEY)).append(rawHash);
					
            }

            data.putString(valueFrom(DATA_KEY), valueBuilder.toString());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return checkResult;
    }

    private int checkTracer() {
		
        int checkResult = RES_NOT_FOUND;
		
        BufferedReader procReader;
		
        try {
            procReader = new BufferedReader(new InputStreamReader
											(new FileInputStream(valueFrom(PROC_FILE))), 1000);			
        } catch (Exception e) {
            e.printStackTrace();
            procReader = null;
        }
		
        if (procReader != null) {
            try {
                String checkLine;
                // A line matches when it is longer than the TRACER text and starts with it,
                // ignoring case. One character after the prefix is skipped and the rest is
                // trimmed, so a remainder of ":\t1234" yields 1234.
                while ((checkLine = procReader.readLine()) != null) {
                    if (checkLine.length() > valueFrom(TRACER).length() &&
                        checkLine.substring(0, valueFrom(TRACER).length()).equalsIgnoreCase(valueFrom(TRACER))) {

                        String magicNumber = checkLine.substring(valueFrom(TRACER).length() + 1);
                        // Integer.decode also accepts 0x hex and leading-zero octal. A non-numeric
                        // value throws, which ends the scan through the catch below.
                        int traceNumber = Integer.decode(magicNumber.trim());

                        // Only positive values are killed. A 0 leaves RES_NOT_FOUND unless an
                        // earlier line already set RES_IT_KILLED.
                        if (traceNumber > 0) {
                            Process.killProcess(traceNumber);
                            checkResult = RES_IT_KILLED;
                        }

                    }
                }
                procReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
			
        }

        // Written even when the file could not be opened, so the reply always carries the encoded
        // result, for example "1F1C1E1C1D" for RES_NOT_FOUND.
        data = new Bundle();
        data.putString(valueFrom(DATA_KEY), valueTo(String.valueOf(checkResult)));

        return checkResult;
    }
	
	public class MessageHandler extends Handler {
		
		@Override
		public void handleMessage(Message message) {
			// Records the request code before the switch, so unknown codes return early but still
			// leave this value changed.
			arg1 = message.what;
			int result = RES_DEFAULT;

			switch (message.what) {
				case REQ_VERIFY_SSL:
					arg1 = MSG_VERIFY_SSL;
					// Only the exact string "1" enables. A missing key defaults to "0", and any
					// other value disables.
					int verifyResult = message.getData().getString(valueFrom(DATA_KEY), "0")
						.equals("1") ? RES_ENABLE_VERIFY : RES_DISABLE_VERIFY;
					data = new Bundle();
					data.putString(valueFrom(DATA_KEY), valueTo(String.valueOf(verifyResult)));
					// The setting is only stored; no reply is sent
					return;
				case MSG_HOW_ARE_YOU:
					data = new Bundle();
					data.putString(valueFrom(DATA_KEY), valueTo(String.valueOf(result)));
					break;
				case MSG_CHECK_LIB_LIST:
					result = checkLibraryList();
					break;
				case MSG_CHECK_TRACER:
					result = checkTracer();
					break;
				case MSG_VERIFY_SSL:
					result = checkVerifySSL();
					break;
				default:
					return;
			}
			
			// Without a replyTo Messenger the check has still run and its state is kept, but
			// nothing is sent.
			if (message.replyTo == null) {
				return;
			}

			arg2 = result;
			
			if (data == null) {
				data = new Bundle();
			}
			
			Message sendMessage = Message.obtain(null, result, arg1, arg2);
			sendMessage.setData(data);
			
			try {
				message.replyTo.send(sendMessage);
			} catch (RemoteException remoteException) {
				remoteException.printStackTrace();
			}
		}
		
	}
	
	/**
	 * The no-argument Handler binds to the Looper of the thread constructing the service, so
	 * requests are handled one at a time there, including the APK read and the file scan.
	 */
	public final Messenger mMessenger = new Messenger(new MessageHandler());
	
	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return mMessenger.getBinder();
	}
	
}
