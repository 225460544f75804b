/*
 * Exports one stored point-of-interest record, chosen by a database id in the launching intent's
 * extras, as an email sent through an ACTION_SEND_MULTIPLE intent. onCreate first checks free
 * space in the app's external files directory, then takes one of three branches by extra key: a
 * text report with photo and optional CSV attachments, a JSON record file with embedded photos
 * plus thumbnails, or a zip of the JSON, photos and the record's CSV. The helper methods write the
 * CSV and JSON files, Base64-encode photos, make thumbnails, build the body text and send the
 * intent. Attachment data travels in a PoiExtras whose setters serve as slots: title is the
 * recipient, description the subject, address the body, email and notes the two photo paths, phone
 * the CSV path, visited the CSV flag, website the record file and favorite the chooser flag.
 */
package com.jaldazo.android.NinePOILib.BathamData;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.jaldazo.android.NinePOILib.DataChunks.PoiExtras;
import com.jaldazo.android.NinePOILib.DataChunks.PoiRecord;
import com.jaldazo.android.NinePOILib.ItemReportDatabase;
import com.jaldazo.android.NinePOILib.StringResources;
import com.jaldazo.android.NinePOILib.storage2.PhotoUtils;
import com.jaldazo.android.NinePOILib.storage2.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ExportDataActivity extends FragmentActivity {

	private PoiRecord record;
	/**
	 * Each of the three keys carries a long record id; onCreate checks REPORT, then JSON, then
	 * ZIP, so only the first key present is acted on.
	 */
	public static String JSON_EXTRA_KEY = "SEND_JSON_FROM_DB";
	public static String ZIP_JSON_EXTRA_KEY = "SEND_ZIP_JSON_FROM_DB";
	public static String REPORT_EXTRA_KEY = "SEND_REPORT_FROM_DB";
	/**
	 * Landscape thumbnail bounds; createThumbnail swaps them for portrait photos.
	 */
	private static int THUMB_WIDTH = 160;
	private static int THUMB_HEIGHT = 120;
	private SharedPreferences prefs;

	private ItemReportDatabase database;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
// Recipient address, read here but used only by the report branch.
String sentTo = prefs.getString(getString(StringResources.keyPOI_EMAIL_TO), "");
		// verify you have enough space
		if (FileUtils.getFreeSpaceMb(this.getExternalFilesDir(null)) < FileUtils.defaultSize) {
			Toast.makeText(getApplicationContext(),
					"Not enough space on SDCARD", Toast.LENGTH_LONG).show();
			// Finishing here sets no result, unlike the branches that end in finishWithResult.
			finish();
		} else {
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				if (extras.containsKey(REPORT_EXTRA_KEY)) {
					// retrive record id
					long poiID = extras.getLong(REPORT_EXTRA_KEY);
					// get record from database
					database = new ItemReportDatabase(getApplicationContext());
					// The database is opened only long enough to load the record; a null record
					// skips the branch.
					record = database.getItem(poiID);
					database.close();
					if (record != null) {

				PoiRecord item = record;
				// The chooser defaults to on and the CSV attachment to off when the preferences
				// are unset.
				boolean useChooser = prefs.getBoolean(
						getString(StringResources.keyPOI_USE_CHOOSER), true);
				boolean attachCsv = prefs.getBoolean(
						getString(StringResources.keyPOI_ATTACH_CSV), false);
				String userEmail = prefs.getString(getString(StringResources.keyPOI_USER_EMAIL), "");
				String whatUserPrefItem = prefs.getString(getString(StringResources.keyPOI_ITEM),getString(StringResources.defPOI_ITEM_REPLACE));
				String whatUserPrefType = prefs.getString(getString(StringResources.keyPOI_TYPE),getString(StringResources.defPOI_TYPE_REPLACE));
				String whatUserPref = prefs.getString(getString(StringResources.keyPOI_REPORT_NAME), "Report");
	// Body text built inline: like buildReportText, but it also lists the photo file names and
	// takes its rating label from the REPLACE default.
	StringBuilder sb = new StringBuilder();
				// Line breaks inside the address become spaces so the address stays on one line of
				// the body.
				if (item.getPostalAddress() != null) {
					sb.append("Postal Address:")
							.append(item.getPostalAddress().replace(
									System.getProperty("line.separator"), " "))
							.append(System.getProperty("line.separator"));
				}
				sb.append(System.getProperty("line.separator")).append(whatUserPrefType)
				.append(":").append(item.getRating()).append(
						System.getProperty("line.separator"));
		sb.append(System.getProperty("line.separator")).append("Item Comment:")
				.append(item.getDescription());
		sb.append(System.getProperty("line.separator")).append("Location Comment:")
				.append(item.getLocationDescription()).append(System.getProperty("line.separator"));

				if (item.getPhotoWhatPath() != null) {
					String photoPath = item.getPhotoWhatPath();
					File photoFile = new File(photoPath);
					String photoName = photoFile.getName();
					sb.append(whatUserPrefItem).append("Photo:").append(photoName).append(System.getProperty("line.separator"));
				}
				sb.append(System.getProperty("line.separator"));
				if (item.getPhotoWherePath() != null) {
					String photoPath = item.getPhotoWherePath();
					File photoFile = new File(photoPath);
					String photoName = photoFile.getName();
					sb.append("Location Photo:").append(photoName).append(System.getProperty("line.separator"));
				}

sb.append("Map: ").append(item.getMapUrl()).append(System.getProperty("line.separator"));

sb.append("Map Location based on:");
String mapUserBasis = item.getMapUrlComment();
// URL-encoded spaces in the map basis note are turned back into spaces, e.g. "GPS%20fix" becomes
// "GPS fix".
if(!TextUtils.isEmpty(mapUserBasis)) {sb.append(mapUserBasis.replace("%20", " "));}
sb.append(System.getProperty("line.separator"));

sb.append("Email sent by NinePOI from www.poi-maker.example").append(System.getProperty("line.separator"));
String email = sb.toString();

PoiExtras res = new PoiExtras();
								if (attachCsv) {
									// store the file
									String pFile = whatUserPref+"-"+userEmail+"-"+new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())+".csv";
									File csvFile = writeCsvFile(item, pFile);
									res.setPhone(csvFile.getAbsolutePath());
									res.setVisited(attachCsv);
								}

// Fields are used as plain slots here: title is the recipient, description the subject, address
// the body, email and notes the photo paths, favorite the chooser flag.
res.setTitle(sentTo);
res.setDescription(whatUserPref);
res.setAddress(email);
res.setEmail(item.getPhotoWhatPath());
res.setNotes(item.getPhotoWherePath());
res.setFavorite(useChooser);

Intent i = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);

i.putExtra(Intent.EXTRA_SUBJECT, res.getDescription());
i.putExtra(Intent.EXTRA_EMAIL, new String[] {res.getTitle()});
i.putExtra(Intent.EXTRA_TEXT, res.getAddress());

				ArrayList<Uri> uris = new ArrayList<Uri>();
				if (!TextUtils.isEmpty(res.getEmail())) {
					File photoAtch = new File(res.getEmail());
					if (photoAtch.exists()) {
						uris.add(Uri.fromFile(new File(res.getEmail()))); //photo what
					}
				}

				if (!TextUtils.isEmpty(res.getNotes())) {
					File photoAtch = new File(res.getNotes());
					if (photoAtch.exists()) {
						uris.add(Uri.fromFile(new File(res.getNotes()))); //photo where
					}
				}

				File textAtch = new File(res.getPhone());
				// The CSV is attached only when the flag was set and the written file is actually
				// on disk.
				if (res.isVisited() && textAtch.exists()) {
					uris.add(Uri.fromFile(textAtch)); //text
				}

				// EXTRA_STREAM is added only when at least one attachment exists, so a plain text
				// mail carries no empty stream list.
				if (!uris.isEmpty()) {
					i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
				}

				i.setType("multipart/mixed");
				PackageManager pm = getPackageManager();
				if (pm != null) {
					// Both paths check resolveActivity on the bare intent first, so nothing is
					// started when no app accepts it.
					if (res.isFavorite()) {
						String title = "Send mail";
						// Create intent to show the chooser dialog
						Intent chooser = Intent.createChooser(i, title);

						// Verify the original intent will resolve to at least one activity
						if (i.resolveActivity(pm) != null) {
							startActivity(chooser);
						}
					} else {
						// Verify the original intent will resolve to at least one activity
						if (i.resolveActivity(pm) != null) {
							startActivity(i);
						}
					}
				}

// Runs whether or not a mail app was started, so the caller always receives RESULT_OK once the
// record was found.
finishWithResult();

					}
				} else if (extras.containsKey(JSON_EXTRA_KEY)) {
					// retrive record id
					long poiID = extras.getLong(JSON_EXTRA_KEY);
					// get record from database
					database = new ItemReportDatabase(getApplicationContext());
					record = database.getItem(poiID);
					database.close();
					if (record != null) {

		// Spaces become underscores for use in the file name, e.g. type "Bus Stop" becomes
		// "Bus_Stop".
		String itemType = record.getType().replace(" ", "_");

		String photoWhat = record.getPhotoWhatPath();
		if (!TextUtils.isEmpty(photoWhat)) {
			if (new File(photoWhat).exists()) {
				// The photo bytes are put into the record in memory before toJson runs, so the
				// JSON file carries the images itself.
				record.setBinPhotoWhat(encodeFileBase64(photoWhat));
			}
		}

		String photoWhere = record.getPhotoWherePath();
		if (!TextUtils.isEmpty(photoWhere)) {
			if (new File(photoWhere).exists()) {
				record.setBinPhotoWhere(encodeFileBase64(photoWhere));
			}
		}


		// Example: type "Bus Stop", user id 7 and android time 123 give
		// "record-Bus_Stop-7-123.ninepoi".
		String mFile = "record-"+itemType+"-"+record.getUserId()+"-"+record.getAndroidTime()+".ninepoi";
		// store the file
		File store = this.getExternalFilesDir(null);
		File jsonFile = saveRecordFile(record, store, mFile);

									// This branch and the zip branch default the rating label to
									// defPOI_TYPE, not the REPLACE variant used for the report.
									String whatUserPrefType = prefs.getString(getString(StringResources.keyPOI_TYPE),getString(StringResources.defPOI_TYPE));

						String mailTo = prefs.getString(getString(StringResources.keyPOI_EMAIL_TO), "");
						String sentForEmail = prefs.getString(getString(StringResources.keyPOI_EMAIL_FOR),getString(StringResources.defPOI_EMAIL_FOR));
								String subject = record.getType()+"-"+sentForEmail;

								String email = buildReportText(record, whatUserPrefType);

								// Thumbnails are attached in place of the full photos, whose data
								// already sits inside the JSON; an empty photo path gives "",
								// which sendEmail skips.
								String file1 = createThumbnail(record.getPhotoWhatPath());

								String file2 = createThumbnail(record.getPhotoWherePath());

								PoiExtras res = new PoiExtras();
								res.setEmail(file1);
								res.setNotes(file2);
								res.setTitle(mailTo);
								res.setDescription(subject);
								res.setAddress(email);
								// sendEmail sends only when this record file exists on disk.
								res.setWebsite(jsonFile.getAbsolutePath());
								res.setFavorite(false);
							sendEmail(ExportDataActivity.this, res);
											finishWithResult();

					}
				} else if (extras.containsKey(ZIP_JSON_EXTRA_KEY)) {
					// retrive record id
					long poiID = extras.getLong(ZIP_JSON_EXTRA_KEY);
					// get record from database
					database = new ItemReportDatabase(getApplicationContext());
					record = database.getItem(poiID);
					database.close();
					if (record != null) {

		String itemType = record.getType().replace(" ", "_");

		// This JSON name leaves out the type, unlike the JSON branch; the type appears in the zip
		// name instead. Photos are not Base64-embedded here because they go into the zip as files.
		String mFile = "record-"+record.getUserId()+"-"+record.getAndroidTime()+".ninepoi";
		// store the file
		File store = this.getExternalFilesDir(null);
		File jsonFile = saveRecordFile(record, store, mFile);

		// Only files that exist are listed, so the zip holds up to four entries: JSON, two photos
		// and the record's CSV.
		ArrayList<String> listOfFiles = new ArrayList<String>();
		if (jsonFile.exists()) {
			listOfFiles.add(jsonFile.getAbsolutePath());
		}
		File photoWhat = new File(record.getPhotoWhatPath());

		if (photoWhat.exists()) {
			listOfFiles.add(record.getPhotoWhatPath());
		}

		File photoWhere = new File(record.getPhotoWherePath());

		if (photoWhere.exists()) {
			listOfFiles.add(record.getPhotoWherePath());
		}

		File dbCSV = new File(record.getDbCsvFilePath());

		if (dbCSV.exists()) {
			listOfFiles.add(record.getDbCsvFilePath());
		}

		String zipName = "record-"+itemType+"-"+record.getUserId()+"-"+record.getAndroidTime()+".9poi";
		File zipFile = new File(this.getExternalFilesDir(null), zipName);
		// PhotoUtils receives the collected paths and the target .9poi path; zipFiles then writes
		// the archive that becomes the record attachment.
		PhotoUtils pc = new PhotoUtils(listOfFiles.toArray(new String[listOfFiles.size()]), zipFile.getAbsolutePath());
		pc.zipFiles();

									Boolean attachCsv = prefs.getBoolean(
											getString(StringResources.keyPOI_ATTACH_CSV), false);
									String userEmail = prefs
											.getString(getString(StringResources.keyPOI_USER_EMAIL), "");
									String whatUserPrefType = prefs.getString(getString(StringResources.keyPOI_TYPE),getString(StringResources.defPOI_TYPE));
									String mailTo = prefs.getString(getString(StringResources.keyPOI_EMAIL_TO), "");
									String sentForEmail = prefs.getString(getString(StringResources.keyPOI_EMAIL_FOR),getString(StringResources.defPOI_EMAIL_FOR));
									// Here the subject uses the underscored type, while the JSON
									// branch uses the raw type.
									String subject = itemType+"-"+sentForEmail;
									String email = buildReportText(record, whatUserPrefType);

		String file1 = createThumbnail(record.getPhotoWhatPath());

		String file2 = createThumbnail(record.getPhotoWherePath());

	PoiExtras res = new PoiExtras();
				if (attachCsv) {
					// This CSV name starts with the email-for value rather than the report name
					// used in the report branch.
					String pFile = sentForEmail+"-"+userEmail+"-"+new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())+".csv";
					File csvFile = writeCsvFile(record, pFile);
					res.setPhone(csvFile.getAbsolutePath());
					res.setVisited(attachCsv);
				}
		res.setEmail(file1);
		res.setNotes(file2);
		res.setTitle(mailTo);
	res.setDescription(subject);
	res.setAddress(email);
	res.setWebsite(zipFile.getAbsolutePath());
	res.setFavorite(false);
									sendEmail(ExportDataActivity.this, res);
									finishWithResult();

					}
				}
			}
		}
	}

	/**
	 * Writes the record's toJson output as text and returns the File so callers can check exists()
	 * before attaching it.
	 */
	private static File saveRecordFile(PoiRecord record, File storage, String fileName) {
		File jsonFile = new File(storage, fileName);
		String input = record.toJson();
		FileUtils.writeText(jsonFile, input);
		return jsonFile;
	}

	/**
	 * Writes a two-line CSV, a header and one data row, whose column titles come from the item and
	 * type preferences.
	 */
	private File writeCsvFile(PoiRecord record, String pFile) {
		// write det on file
		String whatUserPrefItem = prefs.getString(getString(StringResources.keyPOI_ITEM),getString(StringResources.defPOI_ITEM_REPLACE));
		String whatUserPrefType = prefs.getString(getString(StringResources.keyPOI_TYPE),getString(StringResources.defPOI_TYPE_REPLACE));
String colPhW = whatUserPrefItem+" Photo";
		StringBuilder builder = new StringBuilder();
		// Thirteen columns, in the same order as the values appended below: coordinates, map
		// basis, type, the two comments, address, rating, the two photo names, map URL and the two
		// accuracies.
		builder.append("Lat,Lng,Location Based On," + whatUserPrefItem + " Type,Comment,Location Comment,Address,"
				+ whatUserPrefType + "," + colPhW + ",Location Photo,Map URL, Map Accuracy,  Photo Location Accuracy")
				.append(System.getProperty("line.separator"));
		builder.append(record.getUsedLatitude()).append(",").append(record.getUsedLongitude()).append(",");
		String mapComment = record.getMapUrlComment();
		// The map basis is written unquoted, with %20 decoded as in the mail body.
		if(!TextUtils.isEmpty(mapComment)) builder.append(mapComment.replace("%20", " "));
		// A double quote inside a quoted field is written twice.
		builder.append(",").append(record.getType()).append(",\"").append(String.valueOf(record.getDescription()).replace("\"", "\"\""))
				.append("\",\"").append(String.valueOf(record.getLocationDescription()).replace("\"", "\"\"")).append("\",\"");
		String address = record.getPostalAddress();
		// A null address leaves an empty quoted field, "", keeping the column count intact.
		if (address != null) {
			address = address.replace(System.getProperty("line.separator"), " ");
			builder.append(address);
		}
		builder.append("\",").append(record.getRating()).append(",");
		String photo1 = record.getPhotoWhatPath();
		if (photo1 != null) {
			// Only the file name is written, matching the names of the mailed attachments rather
			// than device paths.
			File file = new File(photo1);
			builder.append(file.getName());
		}
		builder.append(",");
		photo1 = record.getPhotoWherePath();
		if (photo1 != null) {
			File file = new File(photo1);
			builder.append(file.getName());
		}
		builder.append(",\"").append(record.getMapUrl()).append("\",").append(record.getMapAccuracy())
		.append(",").append(record.getLocPhotoAccuracy());

		String str = builder.toString();
		// Stored in the app's external files directory, the same place the JSON and zip files go.
		File file = new File(this.getExternalFilesDir(null), pFile);
		FileUtils.writeText(file, str);
		return file;
	}

	/**
	 * Reads the whole file into memory in 8 KB chunks and returns it Base64-encoded;
	 * Base64.DEFAULT breaks the output into lines. Callers check the file exists first.
	 */
	private static String encodeFileBase64(String encodeFile) {
		byte[] fileBytes;
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(encodeFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		byte[] buffer = new byte[8192];
		int bytesRead;
		ByteArrayOutputStream output = new ByteArrayOutputStream();

		try {
			while ((bytesRead = inputStream.read(buffer)) != -1) {
				output.write(buffer, 0, bytesRead);
			}
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		fileBytes = output.toByteArray();

		return Base64.encodeToString(fileBytes, Base64.DEFAULT);

	}

	/**
	 * Reports RESULT_OK with an empty data intent and closes the activity.
	 */
	private void finishWithResult() {
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Builds the mail intent from the PoiExtras slots: photos if their files exist, the CSV only
	 * when visited is set, then the record file. The mail is started only when that record file
	 * exists.
	 */
	private static void sendEmail(Context context, PoiExtras res) {

Intent i = new Intent(Intent.ACTION_SEND_MULTIPLE);

i.putExtra(Intent.EXTRA_SUBJECT, res.getDescription());
i.putExtra(Intent.EXTRA_EMAIL, new String[] {res.getTitle()});
i.putExtra(Intent.EXTRA_TEXT, res.getAddress());

ArrayList<Uri> uris = new ArrayList<Uri>();
				if (!TextUtils.isEmpty(res.getEmail())) {
					File photoAtch = new File(res.getEmail());
					if (photoAtch.exists()) {
						uris.add(Uri.fromFile(new File(res.getEmail()))); //photo what
					}
				}

				if (!TextUtils.isEmpty(res.getNotes())) {
					File photoAtch = new File(res.getNotes());
					if (photoAtch.exists()) {
						uris.add(Uri.fromFile(new File(res.getNotes()))); //photo where
					}
				}

				if (res.isVisited()) {
					File textAtch = new File(res.getPhone());
					if (textAtch.exists()) {
						uris.add(Uri.fromFile(textAtch)); //text
					}
				}
				// the mail is only sent when the record file exists
				if (res.getWebsite() != null) {
					if (new File(res.getWebsite()).exists()) {
						File f = new File(res.getWebsite());
						File file = new File(f.getAbsolutePath());
						// The record file is always the last attachment in the list.
						uris.add(Uri.fromFile(file));

						if (!uris.isEmpty()) {
							i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
						}

// Clears the started mail activity from this task when the task is reset.
i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

i.setType("multipart/mixed");
PackageManager pm = context.getPackageManager();
if (pm != null) {
	// Both callers set favorite to false, so from this class the intent is started directly
	// without a chooser.
	if (res.isFavorite()) {
		String title = "Send mail";
		// Create intent to show the chooser dialog
		Intent chooser = Intent.createChooser(i, title);

		// Verify the original intent will resolve to at least one activity
		if (i.resolveActivity(pm) != null) {
			context.startActivity(chooser);
		}
	} else {
		// Verify the original intent will resolve to at least one activity
		if (i.resolveActivity(pm) != null) {
			context.startActivity(i);
		}
	}
}
}
}
}

/**
 * Builds the body text for the JSON and zip mails; voteTitle labels the rating line. Unlike the
 * inline report text, it lists no photo names.
 */
private static String buildReportText(PoiRecord item, String voteTitle) {
StringBuilder sb = new StringBuilder();
				if (item.getPostalAddress() != null) {
					sb.append("Postal Address:")
							.append(item.getPostalAddress().replace(
									System.getProperty("line.separator"), " "))
							.append(System.getProperty("line.separator"));
				}
				sb.append(System.getProperty("line.separator")).append(voteTitle)
				.append(":").append(item.getRating()).append(
						System.getProperty("line.separator"));
		sb.append(System.getProperty("line.separator")).append("Item Comment:")
				.append(item.getDescription());
		sb.append(System.getProperty("line.separator")).append("Location Comment:")
				.append(item.getLocationDescription());
sb.append(System.getProperty("line.separator"));
sb.append("Map: ").append(item.getMapUrl()).append(System.getProperty("line.separator"));

sb.append("Map Location based on:");
String mapUserBasis = item.getMapUrlComment();
if(!TextUtils.isEmpty(mapUserBasis)) {sb.append(mapUserBasis.replace("%20", " "));}
sb.append(System.getProperty("line.separator"));

				sb.append("Email sent by NinePOI from www.poi-maker.example").append(System.getProperty("line.separator"));
				return sb.toString();
			}

/**
 * Returns "" for an empty path and null when external storage is not mounted or has no files
 * directory. Otherwise it returns the path of a resized copy named "tn" plus the source name, e.g.
 * IMG_1.jpg gives tnIMG_1.jpg, in the external files directory.
 */
private String createThumbnail(String photoPath) {
String file = null;
if (TextUtils.isEmpty(photoPath)) {
	file = "";
} else {
	File storage = null;
	if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
		storage = this.getExternalFilesDir(null);
	}

	if (storage != null) {
		File source = new File(photoPath);
		String targetPhoto = source.getName();
		String targetPhotoPath = "tn" + targetPhoto;
		File target = new File(storage, targetPhotoPath);
		String targetImage = target.getAbsolutePath();
		int mWidth = THUMB_WIDTH;
		int mHeigth = THUMB_HEIGHT;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Decoding bounds only reads the photo's dimensions into opts without loading its pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(photoPath, opts);
		int inWidth = opts.outWidth;
		int inHeight = opts.outHeight;
		// portrait photos get a portrait thumbnail
		if (inHeight > inWidth) {
			// Example: a 3000 by 4000 photo is portrait, so the bounds become 120 wide by 160
			// high.
			int tmp = mHeigth;
			mHeigth = mWidth;
			mWidth = tmp;
		}
		PhotoUtils.resizeAndSave(photoPath, targetImage, mWidth, mHeigth);
		file = target.getAbsolutePath();
	}
}
return file;
}
}
