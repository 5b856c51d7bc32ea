/*
 * Collects helpers that callers use through a Utils instance: reading streams, assets and files as
 * text, showing toasts and dialogs, storing preferences, checking strings, saving a view's drawing
 * cache as an image, hashing and reading device, network and package information. loadText and
 * loadTextAsset both read through readStream. Every preference method goes through getSp, which
 * caches one SharedPreferences object in a static field shared by all instances. Most methods
 * catch their exceptions and return a fallback value such as false, null, 0 or an empty string
 * instead of throwing.
 */
package net.veldedor.ipast.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {
	/**
	 * Utils
	 * -- Add some method here.
	 * -- static method not use static.
	 */

	/**
	 * データをテキストとして読み込む
	 *
	 * @param is 読み込むInputStream
	 * @param charsetName 文字コード
	 * @return 読み込んだテキスト
	 */
	public final static String loadText(InputStream is, String charsetName)
			throws Exception {
		// The whole stream is read before decoding, so a multibyte character split across two
		// 8192-byte chunks still decodes correctly; an unknown charset name throws.
		final byte[] source = readStream(is, DEFAULT_READ_LENGTH);
		return new String(source, charsetName);
	}

	/**
	 * InputStreamを最後まで読み込み、バイト配列で返します。
	 *
	 * @param is 読み込むInputStream
	 * @param readLength 一度に読み込むバイト数
	 * @return 読み込んだデータ
	 * @throws Exception
	 */
	public final static byte[] readStream(InputStream is, int readLength) throws Exception {
		// readLength must be positive: the BufferedInputStream constructor rejects zero or
		// negative sizes.
		ByteArrayOutputStream bos = new ByteArrayOutputStream(readLength);
		byte[] readByte = new byte[readLength];
		BufferedInputStream bis = new BufferedInputStream(is, readLength);
		int size = 0;
		try {
			// The loop ends when read returns 0 or -1.
			while ((size = bis.read(readByte, 0, readByte.length)) > 0) {
				bos.write(readByte, 0, size);
			}
			return bos.toByteArray();
		} finally {
			try {
				// toByteArray has already returned a copy, so resetting the buffer does not affect
				// the result; closing bis also closes the caller's stream.
				bos.reset();
				bis.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * content UriからファイルPATH（_data列）を取得します。
	 *
	 * @param _this
	 * @param uri
	 * @return
	 */
	public static String getPath(Context _this, Uri uri) {
		ContentResolver contentResolver = _this.getContentResolver();
		String[] columns = { "_data" };
		// No provider (a null cursor), no matching row or no _data column gives null.
		Cursor cursor = contentResolver.query(uri, columns, null, null, null);
		if (cursor == null) {
			return null;
		}
		String path = null;
		// getColumnIndex returns -1 when the column is absent, which the check below guards.
		int index = cursor.getColumnIndex(columns[0]);
		if (cursor.moveToFirst() && index >= 0) {
			path = cursor.getString(index);
		}
		cursor.close();
		return path;
	}

	/** デフォルトの文字コード（UTF-8） */
	private final static String DEFAULT_ENCORDING = "UTF-8";

	/** InputStreamからのデフォルトの読み込み文字数（byte） */
	private final static int DEFAULT_READ_LENGTH = 8192;

	/***********
	 *
	 * 調べるクラス
	 ***********/
	public void log(String mess) {
		log("%%", mess);
	}

	public void log(String key, String mess) {
	}

	/**
	 * トースト（長い）
	 *
	 * @param mess
	 */
	public void toastLong(Context _this, String mess) {
		Toast.makeText(_this, mess, Toast.LENGTH_LONG).show();
	}

	/**
	 * トースト（短い）
	 *
	 * @param mess
	 */
	public void toastShort(Context _this, String mess) {
		Toast.makeText(_this, mess, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Alert表示
	 *
	 * @param mess
	 */
	public void alertDialog(Context _this, int iconid, String title, String mess) {
		try {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(_this);
			alertDialog.setIcon(iconid);
			alertDialog.setTitle(title);
			alertDialog.setMessage(mess);
			alertDialog.setCancelable(false);
			alertDialog.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					});
			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Alert表示
	 *
	 * @param mess
	 */
	public void alertDialog(Context _this, String title, String mess) {
		try {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(_this);
			alertDialog.setTitle(title);
			alertDialog.setMessage(mess);
			alertDialog.setCancelable(false);
			alertDialog.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					});
			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loading
	 *
	 * @param mess
	 */
	public ProgressDialog loadingDialog(Context _this, String title, String mess) {
		ProgressDialog progdialog = new ProgressDialog(_this);
		progdialog.setIndeterminate(true);
		progdialog.setTitle(title);
		progdialog.setMessage(mess);
		progdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progdialog.show();
		return progdialog;
	}

	/**
	 * Confirm
	 *
	 * @param mess
	 */
	public AlertDialog confirmDialog(Context _this,
									 DialogInterface.OnClickListener listener, boolean isCancel,
									 String title, String mess, String leftButtonName,
									 String rightButtonName) {
		// notify
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(_this);
		alertDialogBuilder.setTitle(title);
		alertDialogBuilder.setMessage(mess);
		alertDialogBuilder.setPositiveButton(leftButtonName, listener);
		alertDialogBuilder.setNegativeButton(rightButtonName,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// cancel
					}
				});
		alertDialogBuilder.setCancelable(isCancel);
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

		return alertDialog;
	}

	/***********
	 *
	 * Preferenceに関するクラス
	 ***********/
	static public SharedPreferences _sp = null;

	/**
	 * The file name comes from the runtime class of the first caller; once _sp is cached, later
	 * calls reuse that file even if they come from another subclass or Context.
	 */
	public SharedPreferences getSp(Context _this) {
		String key = this.getClass().getName();
		if (_sp == null) {
			_sp = _this.getSharedPreferences(key, Context.MODE_PRIVATE);
		}
		return _sp;
	}

	public void setPrefStr(Context _this, String key, String value) {
		SharedPreferences.Editor editor = getSp(_this).edit();
		editor.putString(key, value);
		// commit writes synchronously before returning.
		editor.commit();
	}

	public String getPrefStr(Context _this, String key) {
		return getPrefStr(_this, key, "");
	}

	public String getPrefStr(Context _this, String key, String defVal) {
		SharedPreferences pref = getSp(_this);
		return pref.getString(key, defVal);
	}

	public boolean removePref(Context _this, String key) {
		SharedPreferences.Editor editor = getSp(_this).edit();
		editor.remove(key);
		// Returns whether the write succeeded.
		return editor.commit();
	}

	public String getPrefPassword(Context _this, String defVal) {
		SharedPreferences pref = getSp(_this);
		// The default value is Base64-decoded too, so defVal must be Base64 text; invalid Base64
		// makes decode throw IllegalArgumentException.
		return new String(Base64.decode(pref.getString("password", defVal), Base64.DEFAULT));
	}

	public void setPrefPassword(Context _this, String value) {
		// Uses the platform default charset for the bytes and Base64 flags DEFAULT, which insert
		// line breaks in long output.
		String pass = Base64.encodeToString(value.getBytes(), Base64.DEFAULT);
		SharedPreferences.Editor editor = getSp(_this).edit();
		editor.putString("password", pass);
		editor.commit();
	}

	/***********
	 *
	 * 文字用にかかわるクラス
	 ***********/
	/**
	 * 数字のみかの判定
	 *
	 * @param strLong
	 * @return true:すべて数字/false:数字以外を含む、または空
	 */
	public boolean isNum(String strLong) {

		boolean result = false;
		if (!isBlank(strLong)) {
			for (int i = 0; i < strLong.length(); i++) {
				try {
					Integer.parseInt("" + strLong.charAt(i));
				} catch (Exception e) {
					return result;
				}
				;
			}
			return true;
		}
		return result;
	}

	public boolean isBlank(String value) {

		// A string of only spaces is not blank here.
		return (value == null) || ("".equals(value));
	}

	/***********
	 *
	 * ハードウェア 画面操作などのクラス
	 ***********/

	/**
	 * 画像スクリーンショット そして画像(png)に保存します。
	 *
	 * @param imgView
	 * @param fileName
	 * @return
	 */
	public boolean screenShot(Context _this, ImageView imgView,
							  String fileName) {
		boolean isSave = true;

		try {
			FileOutputStream outStream = _this.openFileOutput(fileName,
					Context.MODE_PRIVATE);
			try {
				// Disabling and then enabling the cache discards any old cache, so getDrawingCache
				// builds it from the view's current content.
				imgView.setDrawingCacheEnabled(false);
				imgView.setDrawingCacheEnabled(true);
				// A view not yet laid out has no drawing cache: nothing is saved.
				Bitmap cache = imgView.getDrawingCache();
				if (cache == null) {
					// The output file is already open at this point, so an empty file is left
					// behind; the finally block still closes the stream.
					return false;
				}
				Bitmap bmp = Bitmap.createBitmap(cache);
				// Quality 100 has no effect for PNG, which is lossless.
				bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			} finally {
				outStream.close();
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			isSave = false;
		} catch (IOException e) {
			e.printStackTrace();
			isSave = false;
		}
		return isSave;
	}


	/**
	 * 画像スクリーンショットしてSDカード(jpg)に格納します。
	 *
	 * @param imgView
	 * @param fileName
	 * @return
	 */
	public boolean screenShotSd(Context _this, ImageView imgView,
								String fileName) {

		// Writes a JPEG to the root of external storage, then inserts a MediaStore row whose DATA
		// path matches the file, so that gallery apps list the image.
		String PATH = Environment.getExternalStorageDirectory().toString();
		Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		boolean isSave = true;

		try {
			// フルパスをつくる
			File saveFile = new File(PATH, fileName);
			FileOutputStream outStream = new FileOutputStream(saveFile);
			try {
				imgView.setDrawingCacheEnabled(false);
				imgView.setDrawingCacheEnabled(true);
				Bitmap cache = imgView.getDrawingCache();
				if (cache == null) {
					return false;
				}
				Bitmap bmp = Bitmap.createBitmap(cache);
				bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
			} finally {
				outStream.close();
			}

			// 保存後にフォトアプリやギャラリーアプリの画面に即反映されるようにする
			ContentResolver cr = _this.getContentResolver();
			long date = System.currentTimeMillis();
			ContentValues cv = new ContentValues(5);
			// Every saved image gets the same fixed title.
			cv.put(MediaStore.Images.Media.TITLE, "name");
			cv.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
			cv.put(MediaStore.Images.Media.DATE_TAKEN, date);
			cv.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			cv.put(MediaStore.Images.Media.DATA, PATH + "/" + fileName);
			cr.insert(IMAGE_URI, cv);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			isSave = false;
		} catch (IOException e) {
			e.printStackTrace();
			isSave = false;
		}
		return isSave;
	}

	public boolean createSdDir(String dirname) {
		String PATH = Environment.getExternalStorageDirectory().toString();
		log(PATH+dirname);
		// dirname is appended without a separator, so it must start with "/"; mkdirs returns false
		// if the directory already exists.
		File destDir = new File(PATH + dirname);
		return destDir.mkdirs();
	}

	/**
	 * ファイルをSdカードに作ります。
	 *
	 * @param fileName
	 * @param txt
	 * @return
	 */
	public boolean createSdFile(String fileName, String txt) {

		String PATH = Environment.getExternalStorageDirectory().toString();
		// As in createSdDir, fileName must start with "/". FileWriter replaces any existing file
		// and writes with the platform default charset.
		PATH = PATH + fileName;
		boolean result = true;

		try {
			log(PATH);
			FileWriter filewriter = new FileWriter(PATH);
			try {
				filewriter.write(txt);
			} finally {
				filewriter.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

	public Bitmap getSignBitmap(ImageView imgView) {
		imgView.setDrawingCacheEnabled(false);
		imgView.setDrawingCacheEnabled(true);
		// Unlike screenShot, there is no null check, so the view must already be laid out.
		return Bitmap.createBitmap(imgView.getDrawingCache());
	}

	public String getHostUrl(String urlStr) {
		String retUrl = "";
		try {
			URL url = new URL(urlStr);
			// Keeps only the protocol and host and drops the port, path and query; a malformed URL
			// returns an empty string.
			retUrl = url.getProtocol() + "://" + url.getHost();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return retUrl;
	}

	/**
	 * 電話番号取得
	 *
	 * @param _this
	 * @return
	 */
	public String getPhoneNumber(Context _this) {
		TelephonyManager telManager = (TelephonyManager) _this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// May be null or empty, and without phone-state permission the call throws
		// SecurityException.
		String phoneNumber = telManager.getLine1Number();
		return phoneNumber;
	}

	/**
	 * StringをMD5ハッシュ（16進文字列）に変換
	 *
	 * @param value 変換するString
	 * @return
	 */
	public String str2MD5(String value) {
		if (value == null) {
			return "";
		}

		byte[] retByte = null;

		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// Uses the platform default charset; a null input returned "" above.
			md.update(value.getBytes()); // 指定したbyte列の更新
			retByte = md.digest();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return hashByte2MD5(retByte);
	}

	/**
	 * Byte列を16進文字列に変換します。
	 *
	 * @param hash 変換するByte
	 * @return
	 */
	public String hashByte2MD5(byte[] hash) {
		StringBuffer hexString = new StringBuffer();
		for (int i = 0; i < hash.length; i++) {
			// 16進文字数値を文字列にします
			// 0〜15が1文字文字列に戻るように
			// 0paddingします
			if ((hash[i] & 0xff) < 0x10)
				hexString.append("0" + Integer.toHexString((0xFF & hash[i])));
			else
				hexString.append(Integer.toHexString(0xFF & hash[i]));
		}
		return hexString.toString();
	}

	public boolean netWorkConnected(Context _this) {
		ConnectivityManager connectivityManager = (ConnectivityManager) _this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		// No active network gives false.
		if (info != null) {
			return info.isConnected();
		} else {
			return false;
		}
	}

	/***********
	 *
	 * 実際運用している関数たち
	 ***********/

	public int getVersionCode(Context _this) {
		PackageManager pm = _this.getPackageManager();
		// Stays 0 if the package lookup fails.
		int versionCode = 0;
		try {
			PackageInfo packageInfo = pm.getPackageInfo(_this.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public String getVersionName(Context _this) {
		PackageManager pm = _this.getPackageManager();
		// Stays "" if the package lookup fails.
		String versionName = "";
		try {
			PackageInfo packageInfo = pm.getPackageInfo(_this.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public String getDefaultUA() {
		final String app = "sscr";
		final String dev = "android";
		String ret = app + "_" + dev;
		// Each field adds "_" plus its value, so if an access throws, the string built so far is
		// returned.
		try {
			ret = ret + "_" + Build.VERSION.RELEASE;
			ret = ret + "_" + Build.VERSION.SDK;
			ret = ret + "_" + Build.VERSION.SDK_INT;
			ret = ret + "_" + Build.VERSION.INCREMENTAL;
			ret = ret + "_" + Build.VERSION.CODENAME;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public void hideKeyboardInit(Activity _this) {
		// Asks the window to keep the soft keyboard hidden when it is shown.
		_this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	public void hideKeyboard(Activity _this, View v) {
		InputMethodManager inputMethodManager = (InputMethodManager) _this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the window token of v, so v must be attached to a window.
		inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);

	}

	public void fixBtnView(Button btnObj) {
		btnObj.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		btnObj.setLines(1);
		btnObj.setEllipsize(TextUtils.TruncateAt.MARQUEE);
	}

	public String fileRead(String fileName) {
		StringBuffer str = new StringBuffer("");
		try {
			File file = new File(fileName);
			BufferedReader br = new BufferedReader(new FileReader(file));

			String s = "";

			try {
				// readLine drops line terminators and the lines are joined with no separator, so
				// "a\nb" is returned as "ab".
				while ((s = br.readLine()) != null) {
					str.append(s);
				}
			} finally {
				br.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
			// A file that cannot be read gives null, as loadTextAsset does, not a partial text.
			return null;
		}
		return str.toString();
	}

	public String loadTextAsset(String filename, Context context) {
		String r = null;
		try {
			AssetManager assetManager = context.getAssets();
			// Always decodes as UTF-8; a missing asset or a read error leaves r null.
			r = loadText(assetManager.open(filename), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			log(e.getMessage());
		}
		return r;
	}
}
