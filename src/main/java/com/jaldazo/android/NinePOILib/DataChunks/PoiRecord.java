package com.jaldazo.android.NinePOILib.DataChunks;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Flat record with several separate coordinate sets (form, item photo, location photo, map, pin,
 * used). toJson and the JSONObject constructor form its serialized shape, and their key strings
 * must stay identical.
 */
public final class PoiRecord {
	/**
	 * Never written by toJson or read back from JSON. Only the constructors and setId set
	 * it.
	 */
	private int id;
	private String type;
	private float rating;
	private String description;
	private String locationDescription;
	private String postalAddress;
	private String route;
	private String photoWhatPath;
	private String photoWherePath;
	private double formLatitude;
	private double formLongitude;
	private float formAccuracy;
	private double itemPhotoLatitude;
	private double itemPhotoLongitude;
	private float photoItemAccuracy;
	private double locPhotoLatitude;
	private double locPhotoLongitude;
	private float locPhotoAccuracy;
	private double mapLatitude;
	private double mapLongitude;
	private float mapAccuracy;
	private double pinLatitude;
	private double pinLongitude;
	private String mapUrl;
	private String mapUrlComment;
	private String locationBasedOn;
	private double usedLatitude;
	private double usedLongitude;
	private float usedAccuracy;
	private String dbCsvFilePath;
	private long androidTime;
	private String mrt;
	private String userId;
	private String binPhotoWhat;
	private String binPhotoWhere;
	private long flags;
	private long importTime;
	private float distance;
	private long lastEdit;
	
    /**
     * Strings start empty and numbers start at zero, so a fresh record holds no nulls. Distance is
     * the one exception.
     */
    public PoiRecord() {
    	id = 0;
    	type = "";
    	rating = 0.0f;
    	description = "";
    	locationDescription = "";
    	postalAddress = "";
    	route = "";
    	photoWhatPath = "";
    	photoWherePath = "";
    	formLatitude = 0.0;
    	formLongitude = 0.0;
    	formAccuracy = 0.0f;
    	itemPhotoLatitude = 0.0;
    	itemPhotoLongitude = 0.0;
    	photoItemAccuracy = 0.0f;
    	locPhotoLatitude = 0.0;
    	locPhotoLongitude = 0.0;
    	locPhotoAccuracy = 0.0f;
    	mapLatitude = 0.0;
    	mapLongitude = 0.0;
    	mapAccuracy = 0.0f;
    	pinLatitude = 0.0;
    	pinLongitude = 0.0;
    	mapUrl = "";
    	mapUrlComment = "";
    	locationBasedOn = "";
    	usedLatitude = 0.0;
    	usedLongitude = 0.0;
    	usedAccuracy = 0.0f;
    	dbCsvFilePath = "";
    	androidTime = 0;
    	mrt = "";
    	userId = "";
    	binPhotoWhat = "";
    	binPhotoWhere = "";
    	flags = 0;
    	importTime = 0;
    	// The largest finite float, so an unset distance compares greater than any computed one.
    	// Because it is finite, toJson can still write it as 3.4028234663852886E38, which casts
    	// back to exactly Float.MAX_VALUE.
    	distance = Float.MAX_VALUE;
    	lastEdit = 0;
    }
	/**
	 * Arguments are positional and follow the field declaration order. Many neighbours share a
	 * type, so a swapped pair still compiles. Null strings are stored as given.
	 */
	public PoiRecord( int id, String type2, float rating2,
			String description2, String locationDescription2,
			String postalAddress2, String route2, String photoWhatPath2,
			String photoWherePath2, double formLatitude2,
			double formLongitude2, float formAccuracy2,
			double itemPhotoLatitude2, double itemPhotoLongitude2,
			float photoItemAccuracy2, double locPhotoLatitude2,
			double locPhotoLongitude2, float locPhotoAccuracy2,
			double mapLatitude2, double mapLongitude2, float mapAccuracy2,
			double pinLatitude2, double pinLongitude2, String mapUrl2,
			String mapUrlComment2, String locationBasedOn2, double usedLatitude2,
			double usedLongitude2, float usedAccuracy2, String dbCsvFilePath2,
			long androidTime2, String mrt2, String userId2, String binPhotoWhat2,
			String binPhotoWhere2, long flags2, long importTime2, float distance2,
			long lastEdit2) {
		this.id = id;
		type = type2;
		rating = rating2;
		description = description2;
		locationDescription = locationDescription2;
		postalAddress = postalAddress2;
		route = route2;
		photoWhatPath = photoWhatPath2;
		photoWherePath = photoWherePath2;
		formLatitude = formLatitude2;
		formLongitude = formLongitude2;
		formAccuracy = formAccuracy2;
		itemPhotoLatitude = itemPhotoLatitude2;
		itemPhotoLongitude = itemPhotoLongitude2;
		photoItemAccuracy = photoItemAccuracy2;
		locPhotoLatitude = locPhotoLatitude2;
		locPhotoLongitude = locPhotoLongitude2;
		locPhotoAccuracy = locPhotoAccuracy2;
		mapLatitude = mapLatitude2;
		mapLongitude = mapLongitude2;
		mapAccuracy = mapAccuracy2;
		pinLatitude = pinLatitude2;
		pinLongitude = pinLongitude2;
		mapUrl = mapUrl2;
		mapUrlComment = mapUrlComment2;
		locationBasedOn = locationBasedOn2;
		usedLatitude = usedLatitude2;
		usedLongitude = usedLongitude2;
		usedAccuracy = usedAccuracy2;
		dbCsvFilePath = dbCsvFilePath2;
		androidTime = androidTime2;
		mrt = mrt2;
		userId = userId2;
		binPhotoWhat = binPhotoWhat2;
		binPhotoWhere = binPhotoWhere2;
		flags = flags2;
		importTime = importTime2;
		distance = distance2;
		lastEdit = lastEdit2;
	}
	/**
	 * Copies field by field. Strings are shared, which is harmless because String is immutable. A
	 * new field has to be added here, to the other constructors and to toJson.
	 */
	public PoiRecord(PoiRecord poiRecord) {
		id = poiRecord.id;
		type = poiRecord.type;
		rating = poiRecord.rating;
		description = poiRecord.description;
		locationDescription = poiRecord.locationDescription;
		postalAddress = poiRecord.postalAddress;
		route = poiRecord.route;
		photoWhatPath = poiRecord.photoWhatPath;
		photoWherePath = poiRecord.photoWherePath;
		formLatitude = poiRecord.formLatitude;
		formLongitude = poiRecord.formLongitude;
		formAccuracy = poiRecord.formAccuracy;
		itemPhotoLatitude = poiRecord.itemPhotoLatitude;
		itemPhotoLongitude = poiRecord.itemPhotoLongitude;
		photoItemAccuracy = poiRecord.photoItemAccuracy;
		locPhotoLatitude = poiRecord.locPhotoLatitude;
		locPhotoLongitude = poiRecord.locPhotoLongitude;
		locPhotoAccuracy = poiRecord.locPhotoAccuracy;
		mapLatitude = poiRecord.mapLatitude;
		mapLongitude = poiRecord.mapLongitude;
		mapAccuracy = poiRecord.mapAccuracy;
		pinLatitude = poiRecord.pinLatitude;
		pinLongitude = poiRecord.pinLongitude;
		mapUrl = poiRecord.mapUrl;
		mapUrlComment = poiRecord.mapUrlComment;
		locationBasedOn = poiRecord.locationBasedOn;
		usedLatitude = poiRecord.usedLatitude;
		usedLongitude = poiRecord.usedLongitude;
		usedAccuracy = poiRecord.usedAccuracy;
		dbCsvFilePath = poiRecord.dbCsvFilePath;
		androidTime = poiRecord.androidTime;
		mrt = poiRecord.mrt;
		userId = poiRecord.userId;
		binPhotoWhat = poiRecord.binPhotoWhat;
		binPhotoWhere = poiRecord.binPhotoWhere;
		flags = poiRecord.flags;
		importTime = poiRecord.importTime;
		distance = poiRecord.distance;
		lastEdit = poiRecord.lastEdit;				
	}
	/**
	 * Builds a record from the JSON produced by toJson(); the id is not read.
	 *
	 * @throws JSONException when a required key is missing or cannot be read
	 */
	public PoiRecord(JSONObject json) throws JSONException {
		// Defaults are set first, so optional keys keep the no-arg values.
		this();
		try {
			// This key is optional on read, although toJson always writes it.
			if (json.has("_item_type")) {
				type = json.getString("_item_type");
			}
			// Every key from here on is required. A missing key, or a value getDouble/getLong
			// cannot coerce, throws JSONException to the caller.
			rating = (float) json.getDouble("_rating");
			description = json.getString("_item_Description");
			locationDescription = json.getString("_location_Description");
			postalAddress = json.getString("_postal_address");
			route = json.getString("_route");
			photoWhatPath = json.getString("_photoWhatPath");
			photoWherePath = json.getString("_photoWherePath");
			formLatitude = json.getDouble("_form_latitude");
			formLongitude = json.getDouble("_form_longitude");
			formAccuracy = (float) json.getDouble("_form_accuracy");
			itemPhotoLatitude = json.getDouble("_item_photo_latitude");
			itemPhotoLongitude = json.getDouble("_item_photo_longitude");
			photoItemAccuracy = (float) json.getDouble("_photo_item_accuracy");
			locPhotoLatitude = json.getDouble("_loc_photo_latitude");
			locPhotoLongitude = json.getDouble("_loc_photo_longitude");
			locPhotoAccuracy = (float) json.getDouble("_loc_photo_accuracy");
			mapLatitude = json.getDouble("_mapLat");
			mapLongitude = json.getDouble("_mapLng");
			mapAccuracy = (float) json.getDouble("_map_accuracy");
			pinLatitude = json.getDouble("_pinLat");
			pinLongitude = json.getDouble("_pinLng");
			mapUrl = json.getString("_mapurl");
			mapUrlComment = json.getString("_map_url_location_comment");
			locationBasedOn = json.getString("_location_base_on");
			usedLatitude = json.getDouble("_used_latitude");
			usedLongitude = json.getDouble("_used_longitude");
			usedAccuracy = (float) json.getDouble("_used_accuracy");
			dbCsvFilePath = json.getString("_db_csv_file_path");
			androidTime = json.getLong("_android_time");
			mrt = json.getString("_mrt");
			userId = json.getString("_userID");
			binPhotoWhat = json.getString("_binPhotoWhat");
			binPhotoWhere = json.getString("_binPhotoWhere");
			flags = json.getLong("_flags");
			importTime = json.getLong("_import_time");
			distance = (float) json.getDouble("_distance");
			// Optional on read, so JSON without this key leaves lastEdit at 0.
			if (json.has("_last_edit")) {
				lastEdit = json.getLong("_last_edit");
			}
		} catch (JSONException e) {
			// A partly filled record is never returned.
			throw e;
		}
	}
	public final String getDbCsvFilePath() {
		return dbCsvFilePath;
	}
	public final float getPhotoItemAccuracy() {
		return photoItemAccuracy;
	}
	public final String getLocationBasedOn() {
		return locationBasedOn;
	}
	public final float getUsedAccuracy() {
		return usedAccuracy;
	}
	public final float getLocPhotoAccuracy() {
		return locPhotoAccuracy;
	}
	public final float getFormAccuracy() {
		return formAccuracy;
	}
	public final String getUserId() {
		return userId;
	}
	public final String getBinPhotoWhat() {
		return binPhotoWhat;
	}
	public final String getBinPhotoWhere() {
		return binPhotoWhere;
	}
	public final long getFlags() {
		return flags;
	}
	public final long getImportTime() {
		return importTime;
	}
	public final float getDistance() {
		return distance;
	}
	public final int getId() {
		return id;
	}
	public final long getLastEdit() {
		return lastEdit;
	}
	/**
	 * Writes every field except id, so id does not survive a round trip through the
	 * JSONObject constructor.
	 */
	public final String toJson() {
    	JSONObject json = new JSONObject();
    	// JSONObject.put rejects NaN and infinite doubles with JSONException. The catch then skips
    	// the remaining puts, so that key and every later key are absent from the returned string.
    	try {
    		json.put("_item_type",type);
            // Float values are widened to double. For example, 0.1f is written as
            // 0.10000000149011612, and the (float) cast on read restores 0.1f exactly.
            json.put("_rating",rating);
            json.put("_item_Description",description);
            json.put("_location_Description",locationDescription);
            json.put("_postal_address",postalAddress);
            json.put("_route",route);
            json.put("_photoWhatPath",photoWhatPath);
            json.put("_photoWherePath",photoWherePath);
            json.put("_form_latitude", formLatitude);
            json.put("_form_longitude",formLongitude);
            json.put("_form_accuracy",formAccuracy);
            json.put("_item_photo_latitude",itemPhotoLatitude);
            json.put("_item_photo_longitude",itemPhotoLongitude);            
            // Key names, including irregular ones like this one and _location_base_on, must match
            // the constructor's reads character for character.
            json.put("_photo_item_accuracy", photoItemAccuracy);
            json.put("_loc_photo_latitude",locPhotoLatitude);
            json.put("_loc_photo_longitude",locPhotoLongitude);
            json.put("_loc_photo_accuracy",locPhotoAccuracy);
            json.put("_mapLat", mapLatitude);
            json.put("_mapLng", mapLongitude);
            json.put("_map_accuracy",mapAccuracy);
            json.put("_pinLat", pinLatitude);
            json.put("_pinLng", pinLongitude);
            json.put("_mapurl",mapUrl);
            json.put("_map_url_location_comment",mapUrlComment);
            json.put("_location_base_on", locationBasedOn);
            json.put("_used_latitude",usedLatitude);
            json.put("_used_longitude", usedLongitude);
            json.put("_used_accuracy",usedAccuracy);
            json.put("_db_csv_file_path",dbCsvFilePath);
            json.put("_android_time", androidTime);
            json.put("_mrt",mrt);
            json.put("_userID",userId);
            json.put("_binPhotoWhat",binPhotoWhat);
            json.put("_binPhotoWhere", binPhotoWhere);
            json.put("_flags",flags);
            json.put("_import_time",importTime);
            // NaN or an infinity in distance fails here and leaves out _last_edit.
            json.put("_distance",distance);
            json.put("_last_edit",lastEdit);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	// After a failed put, the string still holds the keys written before the failure.
    	return json.toString();
	}
	/**
	 * @param rating the rating to set
	 */
	public final void setRating(float rating) {
		this.rating = rating;
	}
	/**
	 * @param id the id to set
	 */
	public final void setId(int id) {
		this.id = id;
	}
	/**
	 * @param androidTime the androidTime to set
	 */
	public final void setAndroidTime(long androidTime) {
		this.androidTime = androidTime;
	}
	/**
	 * @param formLongitude the formLongitude to set
	 */
	public final void setFormLongitude(Double formLongitude) {
		// A null argument throws NullPointerException on unboxing. This applies to every Double
		// setter in this class.
		this.formLongitude = formLongitude;
	}
	/**
	 * @param description the description to set
	 */
	public final void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @return the description
	 */
	public final String getDescription() {
		return description;
	}
	/**
	 * @param mapAccuracy the mapAccuracy to set
	 */
	public final void setMapAccuracy(float mapAccuracy) {
		this.mapAccuracy = mapAccuracy;
	}
	/**
	 * @param importTime the importTime to set
	 */
	public final void setImportTime(long importTime) {
		this.importTime = importTime;
	}
	/**
	 * @param formLatitude the formLatitude to set
	 */
	public final void setFormLatitude(Double formLatitude) {
		this.formLatitude = formLatitude;
	}
	/**
	 * @param locationDescription the locationDescription to set
	 */
	public final void setLocationDescription(String locationDescription) {
		this.locationDescription = locationDescription;
	}
	/**
	 * @return the locationDescription
	 */
	public final String getLocationDescription() {
		return locationDescription;
	}
	/**
	 * @param photoItemAccuracy the photoItemAccuracy to set
	 */
	public final void setPhotoItemAccuracy(float photoItemAccuracy) {
		this.photoItemAccuracy = photoItemAccuracy;
	}
	/**
	 * @param lastEdit the lastEdit to set
	 */
	public final void setLastEdit(long lastEdit) {
		this.lastEdit = lastEdit;
	}
	/**
	 * @param itemPhotoLongitude the itemPhotoLongitude to set
	 */
	public final void setItemPhotoLongitude(Double itemPhotoLongitude) {
		this.itemPhotoLongitude = itemPhotoLongitude;
	}
	/**
	 * @param postalAddress the postalAddress to set
	 */
	public final void setPostalAddress(String postalAddress) {
		this.postalAddress = postalAddress;
	}
	/**
	 * @return the postalAddress
	 */
	public final String getPostalAddress() {
		return postalAddress;
	}
	/**
	 * @param usedAccuracy the usedAccuracy to set
	 */
	public final void setUsedAccuracy(float usedAccuracy) {
		this.usedAccuracy = usedAccuracy;
	}
	/**
	 * @param itemPhotoLatitude the itemPhotoLatitude to set
	 */
	public final void setItemPhotoLatitude(Double itemPhotoLatitude) {
		this.itemPhotoLatitude = itemPhotoLatitude;
	}
	/**
	 * @param type the type to set
	 */
	public final void setType(String type) {
		this.type = type;
	}
	/**
	 * @return the route
	 */
	public final String getRoute() {
		return route;
	}
	/**
	 * @param locPhotoLongitude the locPhotoLongitude to set
	 */
	public final void setLocPhotoLongitude(Double locPhotoLongitude) {
		this.locPhotoLongitude = locPhotoLongitude;
	}
	/**
	 * @param photoWhatPath the photoWhatPath to set
	 */
	public final void setPhotoWhatPath(String photoWhatPath) {
		this.photoWhatPath = photoWhatPath;
	}
	/**
	 * @param locPhotoAccuracy the locPhotoAccuracy to set
	 */
	public final void setLocPhotoAccuracy(float locPhotoAccuracy) {
		this.locPhotoAccuracy = locPhotoAccuracy;
	}
	/**
	 * @return the type
	 */
	public final String getType() {
		return type;
	}
	/**
	 * @param locPhotoLatitude the locPhotoLatitude to set
	 */
	public final void setLocPhotoLatitude(Double locPhotoLatitude) {
		this.locPhotoLatitude = locPhotoLatitude;
	}
	/**
	 * @param photoWherePath the photoWherePath to set
	 */
	public final void setPhotoWherePath(String photoWherePath) {
		this.photoWherePath = photoWherePath;
	}
	/**
	 * @param formAccuracy the formAccuracy to set
	 */
	public final void setFormAccuracy(float formAccuracy) {
		this.formAccuracy = formAccuracy;
	}
	/**
	 * @return the photoWhatPath
	 */
	public final String getPhotoWhatPath() {
		return photoWhatPath;
	}
	/**
	 * @param distance the distance to set
	 */
	public final void setDistance(float distance) {
		this.distance = distance;
	}
	/**
	 * @param mapLatitude the mapLatitude to set
	 */
	public final void setMapLatitude(Double mapLatitude) {
		this.mapLatitude = mapLatitude;
	}
	/**
	 * @param mrt the mrt to set
	 */
	public final void setMrt(String mrt) {
		this.mrt = mrt;
	}
	/**
	 * @return the photoWherePath
	 */
	public final String getPhotoWherePath() {
		return photoWherePath;
	}
	/**
	 * @param mapLongitude the mapLongitude to set
	 */
	public final void setMapLongitude(Double mapLongitude) {
		this.mapLongitude = mapLongitude;
	}
	/**
	 * @param mapUrl the mapUrl to set
	 */
	public final void setMapUrl(String mapUrl) {
		this.mapUrl = mapUrl;
	}
	/**
	 * @return the formLongitude
	 */
	public final Double getFormLongitude() {
		// Boxes a new Double on each call, so comparing two getter results with == compares
		// references, not values.
		return formLongitude;
	}
	/**
	 * @param pinLatitude the pinLatitude to set
	 */
	public final void setPinLatitude(Double pinLatitude) {
		this.pinLatitude = pinLatitude;
	}
	/**
	 * @param mapUrlComment the mapUrlComment to set
	 */
	public final void setMapUrlComment(String mapUrlComment) {
		this.mapUrlComment = mapUrlComment;
	}
	/**
	 * @return the formLatitude
	 */
	public final Double getFormLatitude() {
		return formLatitude;
	}
	/**
	 * @param pinLongitude the pinLongitude to set
	 */
	public final void setPinLongitude(Double pinLongitude) {
		this.pinLongitude = pinLongitude;
	}
	/**
	 * @param dbCsvFilePath the dbCsvFilePath to set
	 */
	public final void setDbCsvFilePath(String dbCsvFilePath) {
		this.dbCsvFilePath = dbCsvFilePath;
	}
	/**
	 * @return the itemPhotoLongitude
	 */
	public final Double getItemPhotoLongitude() {
		return itemPhotoLongitude;
	}
	/**
	 * @param usedLatitude the usedLatitude to set
	 */
	public final void setUsedLatitude(Double usedLatitude) {
		this.usedLatitude = usedLatitude;
	}
	/**
	 * @param locationBasedOn the locationBasedOn to set
	 */
	public final void setLocationBasedOn(String locationBasedOn) {
		this.locationBasedOn = locationBasedOn;
	}
	/**
	 * @return the itemPhotoLatitude
	 */
	public final Double getItemPhotoLatitude() {
		return itemPhotoLatitude;
	}
	/**
	 * @param usedLongitude the usedLongitude to set
	 */
	public final void setUsedLongitude(Double usedLongitude) {
		this.usedLongitude = usedLongitude;
	}
	/**
	 * @param userId the userId to set
	 */
	public final void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * @return the locPhotoLongitude
	 */
	public final Double getLocPhotoLongitude() {
		return locPhotoLongitude;
	}
	/**
	 * @param binPhotoWhat the binPhotoWhat to set
	 */
	public final void setBinPhotoWhat(String binPhotoWhat) {
		this.binPhotoWhat = binPhotoWhat;
	}
	/**
	 * @return the locPhotoLatitude
	 */
	public final Double getLocPhotoLatitude() {
		return locPhotoLatitude;
	}
	/**
	 * @param binPhotoWhere the binPhotoWhere to set
	 */
	public final void setBinPhotoWhere(String binPhotoWhere) {
		this.binPhotoWhere = binPhotoWhere;
	}
	/**
	 * @return the rating
	 */
	public final float getRating() {
		return rating;
	}
	/**
	 * @return the androidTime
	 */
	public final long getAndroidTime() {
		return androidTime;
	}
	/**
	 * @return the mrt
	 */
	public final String getMrt() {
		return mrt;
	}
	/**
	 * @return the mapLatitude
	 */
	public final Double getMapLatitude() {
		return mapLatitude;
	}
	/**
	 * @return the mapLongitude
	 */
	public final Double getMapLongitude() {
		return mapLongitude;
	}
	/**
	 * @return the pinLatitude
	 */
	public final Double getPinLatitude() {
		return pinLatitude;
	}
	/**
	 * @return the pinLongitude
	 */
	public final Double getPinLongitude() {
		return pinLongitude;
	}
	/**
	 * @return the mapAccuracy
	 */
	public final float getMapAccuracy() {
		return mapAccuracy;
	}	
	/**
	 * @return the mapUrl
	 */
	public final String getMapUrl() {
		return mapUrl;
	}
	/**
	 * @return the mapUrlComment
	 */
	public final String getMapUrlComment() {
		return mapUrlComment;
	}
	/**
	 * @return the usedLatitude
	 */
	public final Double getUsedLatitude() {
		return usedLatitude;
	}
	/**
	 * @return the usedLongitude
	 */
	public final Double getUsedLongitude() {
		return usedLongitude;
	}
}
