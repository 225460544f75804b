/*
 * Shows help as HTML in a dialog: onCreate reads a raw resource into one string, loads it into a
 * WebView, and titles the dialog with the app name plus " Help". The constructor stores its
 * context in a static field that readRawText and HelpWebViewClient both read, so a HelpDialog must
 * be constructed before either of them runs.
 */
package com.jaldazo.android.NinePOILib.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.jaldazo.android.NinePOILib.BoolResources;
import com.jaldazo.android.NinePOILib.LayoutResources;
import com.jaldazo.android.NinePOILib.StringResources;
import com.jaldazo.android.NinePOILib.ViewResources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class HelpDialog extends Dialog
{
	static Context context = null;
	
	public HelpDialog(Context ctx)
	{
		super(ctx);
		context = ctx;
	}
	
	/**
	 * Joins the lines without their line breaks, which HTML ignores, and returns null if reading
	 * fails.
	 */
	private static String readRawText(int resourceId)
	{
	    InputStream inputStream = context.getResources().openRawResource(resourceId);

	    InputStreamReader inputreader = new InputStreamReader(inputStream);
		BufferedReader reader = new BufferedReader(inputreader);
	    StringBuilder buffer = new StringBuilder();
		String text = null;
		try
		{
			while ((text = reader.readLine()) != null) {
			    buffer.append(text);
			}
			text = buffer.toString();
		}
		catch (IOException e1)
		{
			return null;
		}
		finally
		{
			try
			{
				reader.close();
			}
			catch (IOException e2)
			{
			}
		}
		return text;
	}
	@Override
    public final void onCreate(Bundle savedInstanceState)
    {
		setContentView(LayoutResources.help_dialog);
		String customHtml = readRawText(BoolResources.help_html);
	    WebView webView = (WebView) findViewById(ViewResources.help_web_view);
	    webView.setWebViewClient(new HelpWebViewClient(this));
	    webView.loadData(customHtml, "text/html; charset=utf-8", "utf-8");
	    
	    setTitle(context.getString(StringResources.app_name) + " Help");
    }
}
