/*
 * Extends Payment with age handling backed by an AgeInfoStorage built over the parent's mCore.
 * registerAge stores age data once, and it rejects a second registration or contradictory input.
 * verifyAge turns whatever is stored, possibly nothing, into an AgeVerification. A successful
 * migration clears the stored age. Every outcome goes to an optional PaymentListener, which may be
 * null.
 */
package net.talveren.gamelib.payment;

import android.content.Context;

import java.util.Map;

import net.talveren.gamelib.core.migration.MigrationListener;
import net.talveren.gamelib.core.migration.VerifyResult;
import net.talveren.gamelib.payment.internal.AgeInfo;
import net.talveren.gamelib.payment.internal.AgeInfoStorage;
import net.talveren.gamelib.payment.migration.MigrationVerifyResult;

import org.json.JSONException;

/**
 * {@link net.talveren.gamelib.payment.Payment}のBNE対応コード部分です。
 */
public class PaymentBNE extends Payment {
	/**
	 * Package-visible; ShopBNE reaches the same instance through getAgeInfoStorage to read the age
	 * group.
	 */
	AgeInfoStorage mAgeInfoStorage;
	
	protected PaymentBNE(Context context, String client_id,
			String display, Map<String, String> params) {
		super(context, client_id, display, params);
		mAgeInfoStorage = new AgeInfoStorage(context, mCore);
	}
	
	/**
	 * @internal
	 */
	public AgeInfoStorage getAgeInfoStorage() {
		return mAgeInfoStorage;
	}
	
	/**
	 * 年齢情報を登録します。
	 * 
	 * @param is_adult 成年か否か
	 * @param birthday 誕生日
	 * @param listener
	 */
	@Override
	public void registerAge(boolean is_adult, String birthday, PaymentListener listener) {
		// An existing record blocks re-registration; code 21002 is shared with a failed save, so
		// only the message tells the two apart.
		if (mAgeInfoStorage.load() != null) {
			if (listener != null) {
				listener.onError(21002, "registerAge error, age info already exists");
			}
		} else {
			AgeInfo age_info = new AgeInfo( is_adult, birthday );	
			// validate() returning false means is_adult and birthday disagree, reported as 21001
			// and nothing is saved.
			if (age_info.validate() == false) {
				if (listener != null) {
					listener.onError(21001, "Contradict between age_group and birthday");
				}
			} else {
				if (mAgeInfoStorage.save(age_info)) {
					if (listener != null) {
						listener.onSuccess(null);
					}
				} else {
					if (listener != null) {
						listener.onError(21002, "registerAge error, save failed");
					}
				}
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void requestMigration(MigrationVerifyResult verify_result, final PaymentListener listener) throws JSONException {
		// The payment-level result reaches the core only as its string form.
		VerifyResult core_result = new VerifyResult(verify_result.toString());		
		
		mCore.requestMigration(core_result, new MigrationListener<Void>() {			
			public void onSuccess(Void parameters) {
				// Stored age info is dropped only on a successful migration; on error it is kept
				// and the core's code and message are passed through unchanged.
				mAgeInfoStorage.clear();
				if (listener != null) {
					listener.onSuccess(null);
				}
			}			
			public void onError(int code, String message) {
				if (listener != null) {
					listener.onError(code, message);
				}
			}
		});
	}
	
	/**
	 * 年齢認証情報を取得します。
	 * 
	 * @param listener
	 */
	@Override
	public void verifyAge(final PaymentListener listener) {
		// load() gives null when nothing was registered, and that null goes straight to
		// toAgeVerificationJson; a JSONException there becomes error 20002.
		AgeInfo age_info = mAgeInfoStorage.load();
		try {
			String str_age = AgeInfo.toAgeVerificationJson(age_info);
			AgeVerification age = new AgeVerification(str_age);
			
			if (listener != null) {
				listener.onSuccess(age);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			if (listener != null) {
				listener.onError(20002, "verifyAge error");
			}
		}
	}

}
