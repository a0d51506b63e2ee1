/*
 * Describes one notification: an id, an expiry, a type, a priority indicator, English and French
 * titles and descriptions, read and unread icon URLs and a timestamp. It can be passed to the
 * database layer as a BindObject. Its natural order sorts notifications by
 * notificationUTCDateTime, latest first.
 */
package com.dratabex.trianglelib.entity.response;

import com.dratabex.trianglelib.db.BindObject;
import com.google.gson.annotations.Expose;

public class Notification implements BindObject, Comparable<Notification>{
	@Expose
	String notificationId;
	/**
	 * A long, so it stays 0 when the response omits it; nothing in this class compares it with the
	 * clock.
	 */
	@Expose
	long notificationExpiryDate;
	@Expose
	String type;
	@Expose
	String priorityLevelIndicator;
	/**
	 * Texts come in _en and _fr pairs, and this class has no method that picks between them.
	 */
	@Expose
	String title_en;
	@Expose
	String title_fr;
	@Expose
	String description_en;
	@Expose
	String description_fr;
	@Expose
	String unreadIconURL;
	@Expose
	String readIconURL;
	@Expose
	long notificationUTCDateTime;

	public String getNotificationId() {
		return notificationId;
	}

	public void setNotificationId(String notificationId) {
		this.notificationId = notificationId;
	}

	public long getNotificationExpiryDate() {
		return notificationExpiryDate;
	}

	public void setNotificationExpiryDate(long notificationExpiryDate) {
		this.notificationExpiryDate = notificationExpiryDate;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPriorityLevelIndicator() {
		return priorityLevelIndicator;
	}

	public void setPriorityLevelIndicator(String priorityLevelIndicator) {
		this.priorityLevelIndicator = priorityLevelIndicator;
	}

	public String getTitle_en() {
		return title_en;
	}

	public void setTitle_en(String title_en) {
		this.title_en = title_en;
	}

	public String getTitle_fr() {
		return title_fr;
	}

	public void setTitle_fr(String title_fr) {
		this.title_fr = title_fr;
	}

	public String getDescription_en() {
		return description_en;
	}

	public void setDescription_en(String description_en) {
		this.description_en = description_en;
	}

	public String getDescription_fr() {
		return description_fr;
	}

	public void setDescription_fr(String description_fr) {
		this.description_fr = description_fr;
	}

	public String getUnreadIconURL() {
		return unreadIconURL;
	}

	public void setUnreadIconURL(String unreadIconURL) {
		this.unreadIconURL = unreadIconURL;
	}

	public String getReadIconURL() {
		return readIconURL;
	}

	public void setReadIconURL(String readIconURL) {
		this.readIconURL = readIconURL;
	}

	public long getNotificationUTCDateTime() {
		return notificationUTCDateTime;
	}

	public void setNotificationUTCDateTime(long notificationUTCDateTime) {
		this.notificationUTCDateTime = notificationUTCDateTime;
	}

	@Override
	public int compareTo(Notification notification) {
		// An earlier timestamp returns 1, which places this after the other; with times 50 and 80,
		// the one at 80 comes first. Equal times give 0.
		if (this.getNotificationUTCDateTime() < notification.getNotificationUTCDateTime())
			return 1;
		else if (this.getNotificationUTCDateTime() > notification.getNotificationUTCDateTime())
			return -1;
		return 0;
	}
}
