/*
 * Holds the fields of one inbox message as filled by WisInboxHelper.parseMessage, with timeout as
 * an int and every other field as a string.
 */
package mivetra.android_wis;

public class WisInboxMessage {
	public String id;
	public int timeout;
	public String category;
	public String caption;
	public String message;
	public String url;
	public String imageUrl;
	public String status;
	public String messageDate;
	public String channel;
	public String updateId;
	public String expiry;

	@Override
	public final String toString() {
		// The text lists every field except expiry, one per line, and shows unset fields as
		// "null".
		return "id : " + this.id + "\nupdate id : " + this.updateId + "\ntimeout : " + this.timeout + "\ncategory : " + this.category + "\ncaption : " + this.caption + "\nmessage : " + this.message + "\nurl : " + this.url + "\nimage Url : " + this.imageUrl + "\nstatus : " + this.status + "\nmessage date : " + this.messageDate + "\nmessage channel : " + this.channel;
	}
}
