/*
 * Keeps one list-valued Pushwoosh tag, the channel, in step with local subscribe and unsubscribe
 * calls, and passes badge and single-tag updates to PushManager. A process-wide singleton holds
 * the context and PushManager stored by initialize, which must run before any tag is fetched or
 * sent. setChannelTagName starts an async fetch of the current tags. Until the fetch arrives,
 * subscribe and unsubscribe queue their changes, which are then replayed onto the fetched values
 * and sent back as one list. After loading, each change edits the local list and resends it whole.
 */
package org.cocos2dx.cpp;

import android.content.Context;

import com.pushwoosh.PushManager;
import com.pushwoosh.PushManager.GetTagsListener;
import com.pushwoosh.SendPushTagsCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PushwooshHelper {

	private static PushwooshHelper pwInstance = null;

	private PushManager pushManagerForHelper = null;
	private Context contextForHelper = null;
	String channelName = null;
	/**
	 * isLoaded turns true once fetched tags are merged, and until then changes are queued;
	 * loadFailed marks a failed fetch so the next queued change retries it.
	 */
	boolean isLoaded = false;
	boolean loadFailed = false;

	/**
	 * channelVals holds the channel's current values; tagsTobeProcess holds pending pairs of value
	 * and "insert" or "delete".
	 */
	List channelVals = Collections.synchronizedList(new ArrayList());
	List tagsTobeProcess = Collections.synchronizedList(new ArrayList());

	private PushwooshHelper()
	{

	}		

	public static synchronized PushwooshHelper getInstance() {
		if (pwInstance == null) {
			pwInstance = new PushwooshHelper ();
		}
		return pwInstance;
	}	
	
	
	private void refreshChannelTags() {

		PushManager.GetTagsListener getTagsListener = new GetTagsListener () {

			@Override
			public void onError(Exception e) {

				// The queue is kept; the next subscribe or unsubscribe fetches the tags again.
				loadFailed = true;
			}

			@Override
			public void onTagsReceived(Map<String,Object> tags) {

				// Only an ArrayList stored under the channel name is copied; a missing value or
				// any other type leaves channelVals unchanged.
				Object cnlValArry = tags.get(channelName);

				if (cnlValArry != null && cnlValArry instanceof ArrayList) {
					ArrayList channelValsTemp = (ArrayList) cnlValArry;
					synchronized(channelVals) {
						for (int i = 0; i < channelValsTemp.size(); i++) {
							channelVals.add(channelValsTemp.get(i));
						}
					}
				}

				int tagSize = tagsTobeProcess.size();
				// With nothing queued, the fetched values are only cached locally, not resent.
				if (tagSize == 0) {
					isLoaded = true;
				} else {
					// Locked from replay to clear, so a change queued meanwhile is not lost.
					synchronized(tagsTobeProcess) {
						Iterator itr = tagsTobeProcess.listIterator();
						while (itr.hasNext()) {
							String[] tagItem = (String[]) itr.next();
							// An insert adds a value only if it is absent; any other action counts
							// as a delete.
							if (tagItem[1].equals("insert")) {
								if (!channelVals.contains(tagItem[0])) {
									synchronized(channelVals) {
										channelVals.add(tagItem[0]);
									}
								}
							} else {
								if (channelVals.contains(tagItem[0])) {
									synchronized(channelVals) {
										channelVals.remove(tagItem[0]);
									}
								}
							}
						}
						tagsTobeProcess.clear();
					}
					
					isLoaded = true;
					
					// The merged list is sent once, after the whole queue has been replayed.
					String[] tt = new String[channelVals.size()];
					setListTag (channelName,(String[]) channelVals.toArray(tt));					
				}
			}


		};
		
		// Without initialize the fetch never starts, so isLoaded stays false and every change
		// keeps queueing.
		if (contextForHelper != null) {
	        PushManager.getTagsAsync(contextForHelper, getTagsListener);
		}
	}
	
	
	public void addBadgeNumber (int aNum) {

		if (pushManagerForHelper != null) {
			// Adds to the current badge; for example, badge 3 with aNum -1 gives 2.
			int bdgNum = pushManagerForHelper.getBadgeNumber();
			pushManagerForHelper.setBadgeNumber(bdgNum + aNum);

		}
	}

	public void initialize (Context context, PushManager aPushManager)
	{
		contextForHelper = context.getApplicationContext();
		pushManagerForHelper = aPushManager;
	}


	public void setBadgeNumber(int aNum) {

		if (pushManagerForHelper != null) {
			pushManagerForHelper.setBadgeNumber(aNum);
		}
	}

	public void setChannelTagName(String aTagName) {
		channelName = aTagName;
		// Each new channel name starts from an empty list; an empty name skips the fetch and
		// leaves isLoaded and loadFailed as they were.
		channelVals = Collections.synchronizedList(new ArrayList());
		if (channelName.length() != 0) {
			isLoaded = false;
			loadFailed = false;
			refreshChannelTags ();
		}
	}

	public void setIntTag(String aTagName, int aTagVal) {

		Map tags = new HashMap();
		tags.put(aTagName, aTagVal);

		SendPushTagsCallBack sendTagsCallback = new SendPushTagsCallBack () {

			@Override
			public void onSentTagsError(Exception e) {
			}

			@Override
			public void onSentTagsSuccess(Map tags) {

			}

			@Override
			public void taskStarted() {

			}

		};
		
		// Sent only after initialize; the empty callback ignores both success and errors.
		if (contextForHelper != null) {
			PushManager.sendTags(contextForHelper, tags, sendTagsCallback);
		}

	}

	public void setListTag(String aTagName, String[] aTagVal) {

		Map tags = new HashMap();
		// The whole array is sent as the tag's value, replacing the list stored under aTagName.
		tags.put(aTagName, aTagVal);

		SendPushTagsCallBack sendTagsCallback = new SendPushTagsCallBack () {

			@Override
			public void onSentTagsError(Exception e) {
			}

			@Override
			public void onSentTagsSuccess(Map tags) {

			}

			@Override
			public void taskStarted() {

			}

		};
		
		if (contextForHelper != null) {
			PushManager.sendTags(contextForHelper, tags, sendTagsCallback);
		}

	}		

	public void setStringTag(String aTagName, String aTagVal) {

		Map tags = new HashMap();
		tags.put(aTagName, aTagVal);

		SendPushTagsCallBack sendTagsCallback = new SendPushTagsCallBack () {

			@Override
			public void onSentTagsError(Exception e) {
			}

			@Override
			public void onSentTagsSuccess(Map tags) {

			}

			@Override
			public void taskStarted() {

			}

		};
		
		if (contextForHelper != null) {
			PushManager.sendTags(contextForHelper, tags, sendTagsCallback);
		}

	}


	public void subscribe(String aTagVal) {

		if (!isLoaded) {
			String[] tagItem = new String[2];
			tagItem[0] = aTagVal;
			tagItem[1] = "insert";

			synchronized(tagsTobeProcess) {
				tagsTobeProcess.add(tagItem);
			}
			// After a failed fetch, a queued change starts a retry; loadFailed is cleared first,
			// so later changes start no other retry unless this one fails too.
			if (loadFailed) {
				loadFailed = false;
				refreshChannelTags ();
			}
		} else {
			// Duplicate subscriptions are ignored, and the list is resent only when a value is
			// added.
			if (channelVals.indexOf(aTagVal) == -1) {
				synchronized(channelVals) {
					channelVals.add(aTagVal);
				}
				
				String[] tt = new String[channelVals.size()];
				setListTag (channelName,(String[]) channelVals.toArray(tt));			
			}
		}

	}

	public void unsubscribe(String aTagVal) {

		if (!isLoaded) {
			String[] tagItem = new String[2];
			tagItem[0] = aTagVal;
			tagItem[1] = "delete";

			synchronized(tagsTobeProcess) {
				tagsTobeProcess.add(tagItem);
			}
			if (loadFailed) {
				loadFailed = false;
				refreshChannelTags ();
			}
		} else {
			// Unknown values are ignored, and the list is resent only when a value is removed.
			if (channelVals.indexOf(aTagVal) != -1) {
				synchronized(channelVals) {
					channelVals.remove(aTagVal);
				}
				String[] tt = new String[channelVals.size()];
				setListTag (channelName,(String[]) channelVals.toArray(tt));			
			}
		}

	}
	
	

}
