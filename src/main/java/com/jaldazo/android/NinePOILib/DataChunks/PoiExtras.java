/*
 * Holds seven text fields and two flags as a mutable bean with plain getters and setters; no
 * setter checks or changes the value it is given.
 */
package com.jaldazo.android.NinePOILib.DataChunks;

public final class PoiExtras {
    /**
     * Text fields start as empty strings, so getters on a new object return "" rather than null; a
     * setter given null stores null as is.
     */
    private String title = "";
    private String description = "";
    private String address = "";
    private String phone = "";
	private String website = "";
    private String email = "";
    private String notes = "";
    /**
     * Both flags start false until their setters are called.
     */
    private boolean visited = false;
    private boolean favorite = false;
	
	public final String getTitle() {
		return title;
	}
	public final void setTitle(String title) {
		this.title = title;
	}
	public final String getDescription() {
		return description;
	}
	public final void setDescription(String description) {
		this.description = description;
	}
	public final String getAddress() {
		return address;
	}
	public final void setAddress(String address) {
		this.address = address;
	}
	public final String getPhone() {
		return phone;
	}
	public final void setPhone(String phone) {
		this.phone = phone;
	}
	public final String getEmail() {
		return email;
	}
	public final void setEmail(String email) {
		this.email = email;
	}
	public final String getNotes() {
		return notes;
	}
	public final void setNotes(String notes) {
		this.notes = notes;
	}
	public final String getWebsite() {
		return website;
	}
	public final void setWebsite(String website) {
		this.website = website;
	}
	public final boolean isVisited() {
		return visited;
	}
	public final void setVisited(boolean visited) {
		this.visited = visited;
	}
	public final boolean isFavorite() {
		return favorite;
	}
	public final void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}
}
