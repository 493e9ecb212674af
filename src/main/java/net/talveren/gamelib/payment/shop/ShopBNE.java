/*
 * Extends Shop so each purchase parameter object also carries the user's stored age group, read
 * through the PaymentBNE given at construction.
 */
package net.talveren.gamelib.payment.shop;

import net.talveren.gamelib.payment.PaymentBNE;
import net.talveren.gamelib.payment.internal.AgeInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link net.talveren.gamelib.payment.shop.Shop}のBNE対応コード部分です。
 */
public class ShopBNE extends Shop {
	
	private PaymentBNE mPayment;
	
	protected ShopBNE(PaymentBNE payment) {
		super(payment);
		mPayment = payment;
	}

	/**
	 * パラメータにage_groupを追加する
	 * 
	 * @param param 
	 * @throws JSONException
	 */
	private void putAgeGroup(JSONObject param) throws JSONException {
		AgeInfo age = mPayment.getAgeInfoStorage().load();
		// With no stored age info, age_group is sent as 0.
		param.put("age_group", (age != null)? age.getAgeGroup() : 0); 	// パラメータとして上位モジュールに渡す時は、int型
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * パラメータにage_groupを追加
	 */
	@Override
	void putPurchaseParameter(JSONObject param, Product product)
			throws JSONException {
		// Base purchase parameters go in first, then age_group is added to the same object.
		super.putPurchaseParameter(param, product);

		putAgeGroup(param);
	}
	
}
