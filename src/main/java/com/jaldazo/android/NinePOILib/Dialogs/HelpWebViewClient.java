/*
 * Routes link clicks inside the help WebView. http: links open in an external viewer, mailto:
 * links open an email chooser, and anything else, https: included, loads in the same WebView.
 */
package com.jaldazo.android.NinePOILib.Dialogs;

import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaldazo.android.NinePOILib.StringResources;

final class HelpWebViewClient extends WebViewClient
{
	HelpWebViewClient(HelpDialog dlg)
	{
	}
    
	@Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
    	if (url.startsWith("http:"))
    	{
	    	Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			HelpDialog.context.startActivity(web);
    	}
    	else if (url.startsWith("mailto:")) 
    	{
    	    MailTo mt = MailTo.parse(url);
    	    Intent i = newEmailIntent(mt.getTo());
    	    HelpDialog.context.startActivity(Intent.createChooser(i, "Send feedback ..."));
    	}
    	else
    	{
    		view.loadUrl(url);
    	}
        // Returning true tells the WebView that the click is handled here, so it never navigates
        // on its own.
        return true;
	}
	/**
	 * Builds a send intent with the single mailto address and a subject made of the app name plus
	 * " feedback".
	 */
	private Intent newEmailIntent(String address)
	{
	    Intent intent = new Intent(Intent.ACTION_SEND);
	    intent.setType("plain/text");
	    intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { address });
	    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, HelpDialog.context.getString(StringResources.app_name) + " feedback");
	    return intent;
	}
}
