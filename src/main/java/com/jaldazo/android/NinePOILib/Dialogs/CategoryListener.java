package com.jaldazo.android.NinePOILib.Dialogs;

/**
 * Implemented by the activity hosting AddCatDialogFragment, which otherwise fails to attach.
 */
public interface CategoryListener
{
      // This must be called back to the host activity
      public void addCategory(String categoryName);
}
